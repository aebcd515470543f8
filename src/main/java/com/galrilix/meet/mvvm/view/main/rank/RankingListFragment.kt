/*
 * Shows one ranking screen whose category comes from the "type" argument ("0", "1" or "2"). The
 * category picks a matching header image and color, and fills a ViewPager with three child
 * fragments of that category. The child pages, tab titles and hand-built tab views are each
 * created lazily once per fragment instance and line up by index. Depending on
 * AppConstants.pName(), the pager is linked either to a Material TabLayout or to custom tab views
 * added to a LinearLayout. For the custom tabs, highlightTab keeps the selection in step from both
 * taps and page swipes.
 */
package com.galrilix.meet.mvvm.view.main.rank

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ActivityUtils
import com.gdyffs.comemeet.R
import com.google.android.material.tabs.TabLayout
import com.galrilix.meet.databinding.FragmentRankingListBinding
import com.galrilix.meet.databinding.ViewRankTabPagerTextBinding
import com.galrilix.meet.mvvm.view.main.per.setting.SettingSVipActivity
import com.evtevex.utils.base.CoreBaseFragment
import com.evtevex.utils.constant.AppConstants
import com.evtevex.utils.ui.setOnClickListener2
import com.evtevex.utils.widget.gridviewpager.CoreViewPagerAdapter

class RankingListFragment : CoreBaseFragment() {

    companion object {
        //0 1 2
        fun newInstance(type: String) = RankingListFragment().apply {
            arguments = bundleOf("type" to type)
        }
    }

    private val typeArg by lazy {
        // A missing bundle or key yields "", which matches no branch below, so the header stays
        // unstyled and the page list stays empty.
        arguments?.getString("type") ?: ""
    }

    private fun getType() = typeArg

    /**
     * Inflated on first access and then reused, so getBaseLayoutView and initBaseView work on the
     * same view tree.
     */
    private val bindingLazy = lazy {
        FragmentRankingListBinding.inflate(layoutInflater)
    }

    private fun getBinding() = bindingLazy.value

    override fun getBaseLayoutView(): ConstraintLayout {
        return getBinding().root
    }

    /**
     * Each category gets pages in the argument order "1", "2", "0", which pair by index with
     * tabTitles. An unknown type returns an empty list, and the pager setup in initBaseView is
     * then skipped.
     */
    private val fragmentsLazy = lazy {
        val s = arrayListOf<Fragment>()
        if (getType() == "0") {
            s.add(RankingIntimateFragment.newInstance("1"))
            s.add(RankingIntimateFragment.newInstance("2"))
            s.add(RankingIntimateFragment.newInstance("0"))
        } else if (getType() == "1") {
            s.add(RankingCharmFragment.newInstance("1"))
            s.add(RankingCharmFragment.newInstance("2"))
            s.add(RankingCharmFragment.newInstance("0"))
        } else if (getType() == "2") {
            s.add(RankingHeroicFragment.newInstance("1"))
            s.add(RankingHeroicFragment.newInstance("2"))
            s.add(RankingHeroicFragment.newInstance("0"))
        }

        s
    }

    private fun getFragments() = fragmentsLazy.value
    /**
     * Passed to CoreViewPagerAdapter and also drives the custom tab views, so its order and size
     * must stay matched with the page list.
     */
    private var tabTitles = arrayListOf("日榜", "周榜", "月榜")

    /**
     * Builds one inflated tab per title; requireActivity means the first access must happen while
     * the fragment is attached. A tap sets the pager item and highlights at once, and
     * onPageSelected may repeat the highlight.
     */
    private val tabViewsLazy = lazy {
        val s = arrayListOf<ViewRankTabPagerTextBinding>()
        tabTitles.forEachIndexed { index, _ ->
            val binding = createTabBinding(requireActivity())
            binding.tvTabText.text = tabTitles[index]
            binding.tvTabText.setOnClickListener {
                getBinding().viewPager.currentItem = index
                highlightTab(index)
            }
            s.add(binding)
        }

        s
    }

    private fun getTabViews() = tabViewsLazy.value

    /**
     * 高亮 tab ,主要修改背景与字体颜色。
     * 与 position 相同的是选中。其他都是普通状态
     */
    private fun highlightTab(position: Int) {
        // Every tab is reset on each call, so no stale selection remains. For example, position 1
        // turns index 1 white on the selected background, and indices 0 and 2 black on the
        // unselected one.
        getTabViews().forEachIndexed { index, viewRankTabPagerTextBinding ->
            if (position == index) {
                viewRankTabPagerTextBinding.tvTabText.setTextColor(Color.WHITE)
                viewRankTabPagerTextBinding.tvTabText.setBackgroundResource(R.drawable.layer_rank_tab_indicator)
            } else {
                viewRankTabPagerTextBinding.tvTabText.setTextColor(Color.BLACK)
                viewRankTabPagerTextBinding.tvTabText.setBackgroundResource(R.drawable.layer_rank_tab_un_select)
            }
        }
    }

    fun createTabBinding(activity: FragmentActivity): ViewRankTabPagerTextBinding {
        return ViewRankTabPagerTextBinding.inflate(LayoutInflater.from(activity))
    }

    override fun initBaseView(rootView: View) {
        // Each lookup goes through the fragment's view and is null-safe, so a layout without one
        // of these ids just skips that step.
        view?.findViewById<View>(R.id.tv_setting_btn)?.let {
            it.setOnClickListener2 {
                ActivityUtils.startActivity(SettingSVipActivity::class.java)
            }
        }
        val headView = view?.findViewById<ImageView>(com.evtevex.utils.R.id.ifv_head_title_view)
        val headTitleView = view?.findViewById<View>(com.evtevex.utils.R.id.head_title_view)
        val lltContentTab = view?.findViewById<LinearLayout>(R.id.ll_content_tab)
        val tabLayout = view?.findViewById<TabLayout>(R.id.tab_layout)

        when (getType()) {
            "0" -> {
                headView?.setImageResource(R.mipmap.ic_rank_head_intimate)
                val color = ContextCompat.getColor(requireContext(), com.evtevex.utils.R.color.rank_head_view_intimate_bg)
                headTitleView?.setBackgroundColor(color)
            }

            "1" -> {
                headView?.setImageResource(R.mipmap.ic_rank_head_charm)
                val color = ContextCompat.getColor(requireContext(), com.evtevex.utils.R.color.rank_head_view_charm_bg)
                headTitleView?.setBackgroundColor(color)
            }

            "2" -> {
                headView?.setImageResource(R.mipmap.ic_rank_head_heroic)
                val color = ContextCompat.getColor(requireContext(), com.evtevex.utils.R.color.rank_head_view_heroic_bg)
                headTitleView?.setBackgroundColor(color)
            }
        }

        if (getFragments().isNotEmpty()) {
            // The limit equals the page count (three here), so once created, every page is kept
            // instead of being destroyed when swiped out of range.
            getBinding().viewPager.offscreenPageLimit = getFragments().size
            getBinding().viewPager.adapter = CoreViewPagerAdapter(
                childFragmentManager,
                tabTitles,
                getFragments()
            )

            val majia = AppConstants.pName()
            when (majia) {
                AppConstants.MAJIA.FOREGATHER -> {
                    // On this branch the tabs come from the adapter's titles, and tabViewsLazy is
                    // never touched, so the custom tab views are not inflated.
                    tabLayout?.setupWithViewPager(getBinding().viewPager, true)
                }

                else -> {
                    getTabViews().forEach {
                        lltContentTab?.addView(it.root)
                    }
                    // Matches the pager's default first item, since no page-change callback fires
                    // for the initial page.
                    highlightTab(0)
                    getBinding().viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        // Keeps the custom tab highlight in sync when the user swipes rather than
                        // taps.
                        override fun onPageSelected(position: Int) {
                            highlightTab(position)
                        }

                        override fun onPageScrollStateChanged(state: Int) {}
                    })
                }

            }
        }
    }

}
