package com.galrilix.meet.mvvm.view.main.rank

import androidx.viewpager.widget.ViewPager
import com.galrilix.meet.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RankingListActivityTest {
    @Test
    fun showsTheThreeBoardsAsTabs() {
        val activity = Robolectric.buildActivity(RankingListActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("亲密榜", "魅力榜", "豪气榜"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val boards = activity.supportFragmentManager.fragments.filterIsInstance<RankingListFragment>()
        assertEquals(3, pager.adapter!!.count)
        assertEquals(listOf("0", "1", "2"), boards.map { it.requireArguments().getString("type") })
    }
}
