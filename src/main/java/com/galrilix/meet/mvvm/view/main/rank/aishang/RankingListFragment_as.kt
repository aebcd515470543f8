/*
 * Hosts a view pager of three ranking pages whose page class is picked by the "type" argument
 * given to newInstance. The page list and adapter are built lazily when initBaseView first runs.
 * Afterwards, result lets another component switch tabs without animation.
 */
package com.galrilix.meet.mvvm.view.main.rank.aishang

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.galrilix.meet.databinding.FragmentRankingListAsBinding
import com.evtevex.utils.base.CoreBaseFragment
import com.evtevex.utils.inter.AnyListener2
import com.evtevex.utils.widget.gridviewpager.CoreViewPagerAdapter

class RankingListFragment_as() : CoreBaseFragment(), AnyListener2<Int> {

    companion object {
        fun newInstance(type: String) =
            RankingListFragment_as().apply {
                arguments = bundleOf("type" to type)
            }
    }

    private val type by lazy {
        // With no argument, type is an empty string, which matches no branch below, so no pages
        // are built.
        arguments?.getString("type") ?: ""
    }

    private val binding by lazy {
        FragmentRankingListAsBinding.inflate(layoutInflater)
    }

    /**
     * Titles pair with fragments by position, so the order of the child arguments ("1", "2", "0")
     * must stay in step with this list.
     */
    private val titles = arrayListOf("日榜", "周榜", "月榜")

    private val fragments: MutableList<Fragment> by lazy {
        mutableListOf<Fragment>().apply {
            // Only "0", "1" and "2" add pages. Each adds three pages of one class, differing only
            // in the argument passed.
            if (type == "0") {
                add(RankingIntimateFragment_as.newInstance("1"))
                add(RankingIntimateFragment_as.newInstance("2"))
                add(RankingIntimateFragment_as.newInstance("0"))
            } else if (type == "1") {
                add(RankingCharmFragment_as.newInstance("1"))
                add(RankingCharmFragment_as.newInstance("2"))
                add(RankingCharmFragment_as.newInstance("0"))
            } else if (type == "2") {
                add(RankingHeroicFragment_as.newInstance("1"))
                add(RankingHeroicFragment_as.newInstance("2"))
                add(RankingHeroicFragment_as.newInstance("0"))
            }
        }
    }

    override fun getBaseLayoutView(): ConstraintLayout {
        return binding.root
    }

    override fun result(index: Int?) {
        index?.apply {
            // A null index, or one outside 0..2, is ignored. For example, result(1) jumps straight
            // to the second page, while result(3) does nothing.
            if (this in 0..2)
                binding.viewPager.setCurrentItem(this, false)
        }
    }

    override fun initBaseView(rootView: View) {
        // With no pages, no adapter is attached and the pager stays empty. Otherwise one
        // neighbouring page on each side is kept alive.
        if (!fragments.isNullOrEmpty()) {
            binding.viewPager.offscreenPageLimit = 1
            binding.viewPager.adapter =
                CoreViewPagerAdapter(childFragmentManager, titles, fragments)
        }
    }
}
