/*
 * Shows a two-column grid of visitor entries that VisitorViewModel loads page by page, driven by a
 * SmartRefreshLayout. Its refresh and load-more callbacks call loadData(true) and loadData(false).
 * The isPoster flag is injected by the router and overwritten whenever visitor_flag emits. It
 * decides whether avatars are clear or blurred, whether name details show, and where taps and the
 * bottom button lead. visitor_list replaces the grid contents and switches between the list and
 * the empty state, while more_list appends pages or ends paging.
 */
package com.galrilix.meet.mvvm.view.main.per

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gdyffs.comemeet.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galrilix.meet.mvvm.vm.VisitorViewModel
import com.evtevex.utils.base.BaseVmActivity
import com.evtevex.utils.bean.HomeListBean
import com.evtevex.utils.bean.UserInfoBean
import com.evtevex.utils.image.GlideBlurTransformer
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.ui.setOnClickListener2
import com.evtevex.utils.widget.MultipleStatusView

@Route(path = "/YFFS/VisitorSlideCardActivity")
class VisitorSlideCardActivity : BaseVmActivity<VisitorViewModel>(R.layout.activity_slide_card_visitor,
    false), OnRefreshLoadMoreListener {

    @Autowired
    @JvmField
    var isPoster = false

    /**
     * The click handler indexes this list by adapter position, so it relies on this list being the
     * adapter's backing data.
     */
    var dataList = mutableListOf<HomeListBean.Data>()
    val adapter =
        object : BaseQuickAdapter<HomeListBean.Data, BaseViewHolder>(R.layout.item_rv_visitor_slide_card, dataList) {
            init {
                // Tapping a row opens that visitor's profile only when isPoster is true; otherwise
                // it opens the VIP page with type "1".
                this.setOnItemClickListener { adapter, view, position ->
                    if (this@VisitorSlideCardActivity.isPoster) {
                        val posBean = dataList[position]
                        // Copies just the four fields the profile screen is given from the tapped
                        // entry.
                        val posUserInfo = UserInfoBean()
                        posUserInfo.uid = posBean.from_uid
                        posUserInfo.nickname = posBean.nickname
                        posUserInfo.sex = posBean.sex
                        posUserInfo.head_portrait = posBean.head_portrait
                        RouterManager.openPersonalActivity2(posUserInfo)
                    } else {
                        RouterManager.openVipActivityWithParams(type = "1")
                    }
                }
            }

            // isPoster is read at bind time, so rows already on screen keep their old style until
            // they are rebound.
            override fun convert(holder: BaseViewHolder, item: HomeListBean.Data) {
                if (this@VisitorSlideCardActivity.isPoster) {
                    Glide.with(this@VisitorSlideCardActivity)
                        .load(item.head_portrait)
                        .centerCrop()
                        .into(holder.getView<ImageView>(R.id.img))
                } else {
                    // Entries are blurred when isPoster is false.
                    val blurTransformation =
                        GlideBlurTransformer(this@VisitorSlideCardActivity, 100, 1)
                    Glide.with(this@VisitorSlideCardActivity)
                        .load(item.head_portrait)
                        .centerCrop()
                        .transform(blurTransformation)
                        .into(holder.getView<ImageView>(R.id.img))
                }

                // The online badge shows only when is_online is exactly "1"; "0", an empty string
                // or null all hide it.
                holder.setGone(R.id.img_online_state, item.is_online != "1")
                holder.setGone(R.id.ll_con_info, !this@VisitorSlideCardActivity.isPoster)
                holder.setText(R.id.tv_name, item.nickname).setText(R.id.tv_describe, item.title_str)
            }
        }

    override fun initData() {
        // Skipping while a refresh is running avoids a second overlapping first-page request.
        if (findViewById<SmartRefreshLayout>(R.id.srl_refresh).isRefreshing) {
            return
        }
        msv?.showLoading()
        findViewById<SmartRefreshLayout>(R.id.srl_refresh).autoRefresh()
    }

    @SuppressLint("SetTextI18n")
    override fun initObserver() {
        // Any emitted value other than "-6" sets isPoster to true; only "-6" turns it off.
        mViewModel!!.visitor_flag?.observe(this@VisitorSlideCardActivity) {
            this.isPoster = "-6" != it
        }

        mViewModel!!.visitor_list?.observe(this@VisitorSlideCardActivity) {
            // A null list is treated as empty, so the empty-state branch below runs.
            adapter.setList(it ?: listOf())
            // With data, both buttons are hidden for a poster and shown otherwise.
            if (adapter.data.size > 0) {
                findViewById<TextView>(R.id.check_like_btn).visibility =
                    if (isPoster) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.tv_member_charge).visibility =
                    if (isPoster) View.GONE else View.VISIBLE
            } else {
                // The empty message and button text depend on isPoster, matching where the
                // button's click leads.
                if (isPoster) {
                    findViewById<MultipleStatusView>(R.id.status_view)?.showEmpty(
                        true,
                        R.mipmap.icon_empty_view, "还没有人看过你哦\n发布动态·获得更多曝光"
                    )
                    findViewById<TextView>(R.id.check_like_btn)?.text = "去发布动态"
                } else {
                    findViewById<MultipleStatusView>(R.id.status_view)?.showEmpty(
                        true,
                        R.mipmap.icon_empty_view, "还没有人看过你哦\n升级至会员·获得更多曝光"
                    )
                    findViewById<TextView>(R.id.check_like_btn)?.text = "查看我的访客"
                }
                // In the empty state the member-charge label is always hidden and the main button
                // always shown, whatever isPoster is.
                findViewById<TextView>(R.id.tv_member_charge).visibility = View.GONE
                findViewById<TextView>(R.id.check_like_btn).visibility = View.VISIBLE
            }
        }

        mViewModel!!.more_list?.observe(this@VisitorSlideCardActivity) {
            // A null or empty page marks the end, so no further load-more is attempted.
            if (it.isNullOrEmpty()) {
                findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMoreWithNoMoreData()
            } else {
                adapter.addData(it)
            }
        }
    }

    override fun initView() {
        initRecyclerView()
        // This uses isPoster as injected at start, before any visitor_flag update arrives.
        findViewById<TextView>(R.id.tv_member_charge).visibility =
            if (isPoster) View.GONE else View.VISIBLE
        // 点击会员
        findViewById<TextView>(R.id.check_like_btn).setOnClickListener2 {
            // A poster is sent to publish a post with request code 305; anyone else goes to the
            // VIP page.
            if (isPoster) {
                RouterManager.openPiazzaDynamicSendActivity(
                    this@VisitorSlideCardActivity,
                    305
                )
            } else {
                RouterManager.openVipActivityWithParams(type = "1")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 315 triggers a reload; the request code is not checked.
        if (resultCode == 315) {
            if (findViewById<SmartRefreshLayout>(R.id.srl_refresh).isRefreshing) {
                return
            }
            findViewById<SmartRefreshLayout>(R.id.srl_refresh).autoRefresh()
        }
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rv_list).apply {
            // Two columns, scrolling vertically.
            layoutManager = GridLayoutManager(this@VisitorSlideCardActivity, 2).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = this@VisitorSlideCardActivity.adapter
            setHasFixedSize(true)

            // Attaching the listener here is what lets autoRefresh in initData and
            // onActivityResult reach onRefresh.
            this@VisitorSlideCardActivity.findViewById<SmartRefreshLayout>(R.id.srl_refresh)
                .setOnRefreshLoadMoreListener(this@VisitorSlideCardActivity)
        }
    }

    /**
     * true asks the view model for the first page, whose result arrives through visitor_list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel?.loadData(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // false asks for the next page, whose result arrives through more_list.
        mViewModel?.loadData(false)
    }
}
