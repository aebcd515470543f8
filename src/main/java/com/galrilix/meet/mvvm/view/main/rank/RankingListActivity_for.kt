/*
 * Ranking screen that picks its page fragments by app package. When AppConstants.pName() is in a
 * fixed list of MAJIA values, every tab uses RankingListFragment_as and a non-shimmer skeleton
 * placeholder is laid over the root. Otherwise the tabs use RankingListFragment and no skeleton is
 * shown. onCreate wires the pager, the tab strip and the header buttons, then a coroutine hides
 * the skeleton shortly afterwards.
 */
package com.galrilix.meet.mvvm.view.main.rank

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.gdyffs.comemeet.R
import com.galrilix.meet.databinding.ActivityRankingListForBinding
import com.galrilix.meet.mvvm.view.main.rank.aishang.RankingListFragment_as
import com.evtevex.utils.base.CoreActionBarActivity
import com.evtevex.utils.constant.AppConstants
import com.evtevex.utils.constant.AppConstants.MAJIA
import com.evtevex.utils.ui.setOnClickListener2
import com.evtevex.utils.widget.gridviewpager.CoreViewPagerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/YFFS/RankingListActivity_for")
class RankingListActivity_for : CoreActionBarActivity() {
    private val binding: ActivityRankingListForBinding by lazy {
        ActivityRankingListForBinding.inflate(
            layoutInflater
        )
    }
    private var titles = arrayListOf("亲密榜", "魅力榜", "豪气榜")
    private var skeletonScreen: SkeletonScreen? = null

    /**
     * The package check gives the same result for every index, so all three tabs share one
     * fragment class. Each fragment receives its index as a string, for example "1" for the second
     * title.
     */
    private val listFragments: ArrayList<Fragment> by lazy {
        arrayListOf<Fragment>().apply {
            for (index in 0 until titles.size) {
                if (listOf(
                        MAJIA.ASJY,
                        MAJIA.WEMISS,
                        MAJIA.COMEMEET,
                        MAJIA.MEET,
                        MAJIA.HUXI,
                        MAJIA.CITYMET
                    ).contains(
                        AppConstants.pName()
                    )
                ) {
                    add(
                        RankingListFragment_as.newInstance(
                            "$index"
                        )
                    )
                } else {
                    add(
                        RankingListFragment.newInstance(
                            "$index"
                        )
                    )
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitleGone()
        // This is the same package list as in listFragments. For other packages skeletonScreen
        // stays null, so the later hide call does nothing.
        if (listOf(
                MAJIA.ASJY,
                MAJIA.WEMISS,
                MAJIA.COMEMEET,
                MAJIA.MEET,
                MAJIA.HUXI,
                MAJIA.CITYMET
            ).contains(
                AppConstants.pName()
            )
        ) {
            skeletonScreen = Skeleton.bind(binding.root)
                .shimmer(false)
                .load(R.layout.skeleton_fragment_ranking_intimate)
                .show()
        }
        // Only adjacent pages are kept alive. With three pages, the far page may be destroyed and
        // rebuilt when the user moves away from it.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = CoreViewPagerAdapter(
            supportFragmentManager,
            titles,
            listFragments
        )
        // This is called after the adapter is set, so the pager already holds its pages when the
        // tabs are bound. It receives the titles as an array along with the activity and the
        // fragment list.
        binding.tabLayout.setViewPager(
            binding.viewPager,
            titles.toTypedArray(),
            this,
            listFragments
        )
        binding.ifvRankHelp.setOnClickListener2 {
            startActivity(Intent(this, RankingInfoActivity::class.java))
        }
        binding.ifvBack.setOnClickListener2 {
            onBackPressed()
        }
        // The coroutine runs on the main dispatcher because hiding the skeleton touches views. The
        // 100 ms delay lets the placeholder show briefly before the real pages are revealed.
        GlobalScope.launch(Dispatchers.Main) {
            delay(100L)
            skeletonScreen?.hide()
        }

    }
}
