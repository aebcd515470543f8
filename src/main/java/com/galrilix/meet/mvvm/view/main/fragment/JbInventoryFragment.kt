/*
 * Shows a pull-to-refresh, paged list of inventory entries backed by InventoryViewModel. initView
 * registers this fragment as the refresh layout's listener and binds the lazily built adapter to
 * the RecyclerView. initObserver gives the view model new LiveData holders and subscribes to them.
 * Each refresh or load-more gesture calls loadInventory with 2 and a flag. Refresh results replace
 * the whole list, load-more results are appended, and a null or empty load-more result ends
 * paging.
 */
package com.galrilix.meet.mvvm.view.main.fragment

import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrilix.meet.R
import com.galrilix.meet.mvvm.vm.InventoryViewModel
import com.evtevex.utils.base.BaseVmFragment
import com.evtevex.utils.bean.InventoryBean
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_user_moment.*

class JbInventoryFragment : BaseVmFragment<InventoryViewModel>(),
    OnRefreshLoadMoreListener {
    companion object {
        fun newInstance(): JbInventoryFragment = JbInventoryFragment()
    }

    private var recycledViewPool: RecyclerView.RecycledViewPool? = null
    // Backing list handed to the adapter; setList and addData change it through the adapter, and
    // this fragment never edits it directly.
    private val items: MutableList<InventoryBean.Data> = mutableListOf()
    // Created on the first getAdapter call, which happens in initView.
    private val changeAdapter by lazy {
        object : BaseQuickAdapter<InventoryBean.Data, BaseViewHolder>(R.layout.item_inventory, items) {
            override fun convert(holder: BaseViewHolder, item: InventoryBean.Data) {
                holder.setText(R.id.tv_name, item.title)
                holder.setText(R.id.tv_id, item.second)
                holder.setText(R.id.tv_right_btn, item.value_s)
                holder.setTextColor(
                    R.id.tv_right_btn,
                    ContextCompat.getColor(
                        holder.itemView.context,
                        if (item.value_s.contains("+")) R.color.c_ffb413 else R.color.c_222222
                    )
                )
                holder.setText(R.id.tv_date, item.createtime)
                // Hides the date view when createtime is null or empty, so rows without a time
                // take no space.
                holder.setGone(R.id.tv_date, TextUtils.isEmpty(item.createtime))
            }
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_user_moment
    }

    override fun initView() {
        srl_refresh.setOnRefreshLoadMoreListener(this)
        rv_list.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@JbInventoryFragment.getAdapter()
            setRecycledViewPool(recycledViewPool)
            // Keeps up to 30 scrolled-off rows cached for reuse without rebinding.
            setItemViewCacheSize(30)
            itemAnimator.let {
                if (it is SimpleItemAnimator) {
                    // Turning off change animations lets a rebound row update in place instead of
                    // cross-fading.
                    it.supportsChangeAnimations = false
                }
            }
        }
    }

    override fun isNeedReload(): Boolean {
        return false
    }

    override fun initObserver() {
        // New holders must be set before the observe calls, or the observers would attach to
        // whatever holders the view model held before.
        mViewModel?.setRefreshData(MutableLiveData())
        mViewModel?.setMoreData(MutableLiveData())
        observeRefreshData()
        observeMoreData()
    }

    private fun observeMoreData() {
        mViewModel.getMoreData()?.observe(this, { list ->
            if (list.isNullOrEmpty()) {
                // A null or empty page puts the footer into its no-more-data state, so later
                // swipes stop triggering onLoadMore.
                srl_refresh.finishLoadMoreWithNoMoreData()
            } else {
                getAdapter().addData(list)
            }
        })
    }

    private fun observeRefreshData() {
        mViewModel.getRefreshData()?.observe(this, {
            // Replaces every row with the refreshed data, which also drops pages appended by
            // earlier load-more calls.
            getAdapter().setList(it)
        })
    }

    override fun initData() {
        // When `srl_refresh.isRefreshing` is true, this returns before showing the loading view again.
        if (srl_refresh.isRefreshing) {
            return
        }
        msv?.showLoading()
        srl_refresh.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // This screen always passes 2; `onRefresh` sends true and `onLoadMore` sends false.
        mViewModel.loadInventory(2,true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Uses the same 2 as onRefresh but passes false.
        mViewModel.loadInventory(2,false)
    }

    // Used by initView and both observers, so they all work on the one lazily created adapter.
    fun getAdapter(): BaseQuickAdapter<InventoryBean.Data, BaseViewHolder> {
        return changeAdapter
    }
}
