/*
 * Keeps a user's moments in one list that the first page replaces and later pages extend. It
 * signals through pageLoaded after every request, failed or not, so a watcher can always end its
 * loading state.
 */
package com.galrilix.meet.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.evtevex.utils.base.BaseViewModel
import com.evtevex.utils.bean.MomentsBean
import com.evtevex.utils.listener.ModelListenerImpl
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.net.rx.Rx
import com.evtevex.utils.net.rx.RxRequestFunction

/** A user's moments, loaded from the server page by page into [moments]. */
class MomentsViewModel : BaseViewModel() {
    /**
     * Changed in place and never replaced.
     */
    val moments: MutableList<MomentsBean> = mutableListOf()

    /** Set after each request: whether it was a later page than the first. */
    val pageLoaded = MutableLiveData<Boolean>()

    /** Page "1" replaces [moments]; a later page is appended. */
    fun loadMoments(uid: String?, page: String) {
        NetCommon.getRequestLoader().momentsList(uid, page).map(RxRequestFunction()).compose(Rx.io())
            .subscribeWith(object : ModelListenerImpl<List<MomentsBean>>() {
                override fun onSuccess(t: List<MomentsBean>?) {
                    // Only the exact string "1" counts as the first page; "01" would append.
                    if (page == "1") moments.clear()
                    moments.addAll(t.orEmpty())
                    pageLoaded.value = page != "1"
                }

                // A failure leaves moments as they were.
                override fun onFailed() {
                    pageLoaded.value = page != "1"
                }
            })
    }
}
