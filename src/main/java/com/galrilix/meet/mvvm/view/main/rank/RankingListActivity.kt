/*
 * Hosts a three-tab ranking screen. Each entry in titles gets one RankingListFragment built from
 * its index, and CoreViewPagerAdapter pairs titles with fragments in the view pager, which the tab
 * layout then mirrors. Header buttons open RankingInfoActivity or go back.
 */
package com.galrilix.meet.mvvm.view.main.rank

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.galrilix.meet.databinding.ActivityRankingListBinding
import com.evtevex.utils.base.CoreActionBarActivity
import com.evtevex.utils.ui.setOnClickListener2
import com.evtevex.utils.widget.gridviewpager.CoreViewPagerAdapter

@Route(path = "/YFFS/RankingListActivity")
class RankingListActivity : CoreActionBarActivity() {
    private val binding: ActivityRankingListBinding by lazy {
        ActivityRankingListBinding.inflate(
            layoutInflater
        )
    }
    private var titles = arrayListOf<String>("亲密榜", "魅力榜", "豪气榜")
    /**
     * Built lazily on first use in onCreate. Index i becomes the argument "i", so tab 0 gets "0"
     * and tab 2 gets "2", which keeps each fragment aligned with the title at the same position.
     */
    private val listFragments: ArrayList<Fragment> by lazy {
        arrayListOf<Fragment>().apply {
            for (index in 0 until titles.size) {
                add(
                    RankingListFragment.newInstance(
                        "$index"
                    )
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitleGone()
        // The limit equals the fragment count (3), so every page stays retained instead of being
        // rebuilt when swiped away.
        binding.viewPager.offscreenPageLimit = listFragments.size
        binding.viewPager.adapter = CoreViewPagerAdapter(
            supportFragmentManager,
            titles,
            listFragments
        )
        binding.tabLayout.setupWithViewPager(binding.viewPager, true)
        binding.ifvRankHelp.setOnClickListener2 {
            startActivity(Intent(this,RankingInfoActivity::class.java))
        }
        binding.ifvBack.setOnClickListener2 {
            onBackPressed()
        }

    }
}
