/*
 * Pages through the caller's ledger. Each call asks the server for page 1 or the page after the
 * last one loaded, posts the rows to the refresh or more LiveData, and reports through loadResult.
 * Both LiveData objects come in through the setters, and nothing is posted to one until it is set.
 */
package com.galrilix.meet.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.evtevex.utils.base.BaseViewModel
import com.evtevex.utils.bean.InventoryBean
import com.evtevex.utils.listener.ModelListenerImpl
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.net.rx.Rx
import com.evtevex.utils.net.rx.RxRequestFunction

/** The caller's ledger (type 1 points, 2 coins), loaded from the server page by page. */
class InventoryViewModel : BaseViewModel() {
    private var moreData: MutableLiveData<List<InventoryBean.Data>?>? = null
    private var refreshData: MutableLiveData<List<InventoryBean.Data>>? = null
    /**
     * The last page that loaded; it changes only on success, so a failed next page is asked for
     * again. Example: with page 3 a load asks for 4, and a failure leaves 3.
     */
    private var page = 1

    /** Loads page 1 into [getRefreshData] when [isRefresh], else the next page into [getMoreData]. */
    fun loadInventory(type: Int, isRefresh: Boolean) {
        val p = if (isRefresh) 1 else page + 1
        NetCommon.getRequestLoader().inventoryList(type, p).map(RxRequestFunction()).compose(Rx.io())
            .subscribeWith(object : ModelListenerImpl<InventoryBean>() {
                override fun onSuccess(t: InventoryBean?) {
                    page = p
                    val rows = t?.data.orEmpty()
                    if (isRefresh) refreshData?.value = rows else moreData?.value = rows
                    // First: whether rows came back; second: whether it was a later page.
                    loadResult.value = rows.isNotEmpty() to !isRefresh
                }

                override fun onFailed() {
                    loadResult.value = false to !isRefresh
                }
            })
    }

    fun getMoreData() = moreData

    fun getRefreshData() = refreshData

    fun setMoreData(data: MutableLiveData<List<InventoryBean.Data>?>?) {
        moreData = data
    }

    fun setRefreshData(data: MutableLiveData<List<InventoryBean.Data>>?) {
        refreshData = data
    }
}
