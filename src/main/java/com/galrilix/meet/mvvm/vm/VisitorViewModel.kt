/*
 * Pages through the caller's visitors. Each load asks for page 1 or the page after the last one
 * loaded, posts the rows to visitor_list or more_list, sets visitor_flag from the answer or a
 * refusal's code, and reports through loadResult.
 */
package com.galrilix.meet.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.evtevex.utils.base.BaseViewModel
import com.evtevex.utils.bean.HomeListBean
import com.evtevex.utils.listener.ModelListenerImpl
import com.evtevex.utils.net.ApiException
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.net.rx.Rx
import com.evtevex.utils.net.rx.RxRequestFunction

/** Who visited the caller, loaded from the server page by page. */
class VisitorViewModel : BaseViewModel() {
    /** The answer's visitor_flag ("-6" for a caller who may only see them blurred), or a refusal's code. */
    val visitor_flag = MutableLiveData<String>()
    val visitor_list = MutableLiveData<List<HomeListBean.Data>?>()
    val more_list = MutableLiveData<List<HomeListBean.Data>?>()
    /**
     * Changes only on success, so a failed page is asked for again.
     */
    private var page = 1

    /** Loads page 1 into [visitor_list] when [isRefresh], else the next page into [more_list]. */
    fun loadData(isRefresh: Boolean) {
        val p = if (isRefresh) 1 else page + 1
        NetCommon.getRequestLoader().visitorList(p).map(RxRequestFunction()).compose(Rx.io())
            .subscribeWith(object : ModelListenerImpl<HomeListBean>() {
                override fun onSuccess(t: HomeListBean?) {
                    page = p
                    // A null answer or a null flag gives "1".
                    visitor_flag.value = t?.visitor_flag ?: "1"
                    if (isRefresh) visitor_list.value = t?.data else more_list.value = t?.data
                    // A null or empty page counts as no rows.
                    loadResult.value = !t?.data.isNullOrEmpty() to !isRefresh
                }

                override fun onApiError(e: ApiException) {
                    visitor_flag.value = e.code
                    // A refused refresh clears the list; a refused later page leaves more_list as
                    // it was.
                    if (isRefresh) visitor_list.value = null
                    super.onApiError(e)
                }

                override fun onFailed() {
                    loadResult.value = false to !isRefresh
                }
            })
    }
}
