/*
 * Drives the ranking screens under Robolectric: RankingListActivity with its three boards, the
 * _for variant that shows a skeleton before its tab strip, and the info screen. Each test builds
 * an activity with setup() and then reaches into the fragment managers. The activity holds one
 * RankingListFragment per board, and each board's childFragmentManager holds one page per period.
 * Tests that need data read StandIn.server first and wait with StandIn.until, because the lists
 * fill only after the pages exist. Rows are checked by creating and binding view holders by hand,
 * with no layout pass.
 */
package com.galrilix.meet.mvvm.view.main.rank

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.galrilix.meet.R
import com.galrilix.meet.mvvm.view.main.adapter.RankingCharmListAdapter
import com.galrilix.meet.mvvm.view.main.adapter.RankingIntimateListAdapter
import com.galrilix.meet.mvvm.view.main.per.setting.SettingSVipActivity
import com.galrilix.meet.mvvm.view.main.adapter.RankingCharmListAdapter_AS
import com.galrilix.meet.mvvm.view.main.rank.aishang.RankingCharmFragment_as
import com.galrilix.meet.mvvm.view.main.rank.aishang.RankingListFragment_as
import com.galrilix.meet.widget.RankTopAsView
import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RankingListActivityTest {
    @Test
    fun showsTheThreeBoardsAsTabs() {
        // setup() runs create through resume, so the pager and the tab layout are already filled
        // when they are looked up.
        val activity = Robolectric.buildActivity(RankingListActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        // The titles are read in order through getTabAt, so a change in board order fails here and
        // not only a change in count.
        assertEquals(listOf("亲密榜", "魅力榜", "豪气榜"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val boards = activity.supportFragmentManager.fragments.filterIsInstance<RankingListFragment>()
        assertEquals(3, pager.adapter!!.count)
        // Each board receives its index as the string argument "type", in the same order as the
        // tab titles.
        assertEquals(listOf("0", "1", "2"), boards.map { it.requireArguments().getString("type") })
    }

    @Test
    fun eachBoardShowsItsHeaderTabsAndServerRankingPerPeriod() {
        // Read only for its side effect, before any activity is built; the rankings checked below
        // come from StandIn's server.
        StandIn.server
        val activity = Robolectric.buildActivity(RankingListActivity::class.java).setup().get()
        // Destructuring relies on the boards coming back in tab order: intimate, charm, heroic.
        val (intimate, charm, heroic) = activity.supportFragmentManager.fragments.filterIsInstance<RankingListFragment>()
        val head = charm.requireView()
        // Resolves a color resource to the same int the views report, so the expected and actual
        // values compare directly.
        val color = { id: Int -> ContextCompat.getColor(activity, id) }
        // Each board tints its header with its own color. Charm and heroic are both checked, so a
        // board that kept another board's color would fail.
        assertEquals(color(R.color.rank_head_view_charm_bg), (head.findViewById<View>(R.id.head_title_view).background as ColorDrawable).color)
        // createdFromResId names the resource the header icon was loaded from.
        assertEquals(R.mipmap.ic_rank_head_charm, shadowOf(head.findViewById<ImageView>(R.id.ifv_head_title_view).drawable).createdFromResId)
        assertEquals(color(R.color.rank_head_view_heroic_bg), (heroic.requireView().findViewById<View>(R.id.head_title_view).background as ColorDrawable).color)

        // the custom tab views (this build is not FOREGATHER): the first highlighted, a click moves pager and highlight
        val tabRow = head.findViewById<LinearLayout>(R.id.ll_content_tab)
        // There is one TextView per custom tab, found by tv_tab_text inside each child of the row.
        val tabs = (0 until tabRow.childCount).map { tabRow.getChildAt(it).findViewById<TextView>(R.id.tv_tab_text) }
        assertEquals(listOf("日榜", "周榜", "月榜"), tabs.map { it.text.toString() })
        // Only the selected tab's text color differs from the others, and index 0 starts selected.
        assertEquals(listOf(-1, -16777216, -16777216), tabs.map { it.currentTextColor })
        // Clicking the third tab must move the inner pager to item 2 and carry the highlight with
        // it.
        tabs[2].performClick()
        assertEquals(2, head.findViewById<ViewPager>(R.id.view_pager).currentItem)
        assertEquals(listOf(-16777216, -16777216, -1), tabs.map { it.currentTextColor })

        // pages: the board's fragment per period "1", "2", "0", with the adapter the board implies
        val pages = charm.childFragmentManager.fragments
        // Periods map to pages in the order "1", "2", "0". So pages[0] is the day board and
        // pages[2] is the month board, which matches the tab labels.
        assertEquals(listOf("1", "2", "0"), pages.map { it.requireArguments().getString("type") })
        // Each board fills its pages with its own fragment class.
        assertTrue(pages.all { it is RankingCharmFragment })
        assertTrue(intimate.childFragmentManager.fragments.all { it is RankingIntimateFragment })
        assertTrue(heroic.childFragmentManager.fragments.all { it is RankingHeroicFragment })
        val rv = { f: androidx.fragment.app.Fragment -> f.requireView().findViewById<RecyclerView>(R.id.rv) }
        assertTrue(rv(intimate.childFragmentManager.fragments[2]).adapter is RankingIntimateListAdapter)
        // The heroic board reuses the charm list adapter instead of having one of its own.
        assertTrue(rv(heroic.childFragmentManager.fragments[2]).adapter is RankingCharmListAdapter)

        // the month's charm board: seed scores of Lily (twice), Mia (30 h ago), Ann and Tom, highest first
        val month = rv(pages[2])
        // Waits for the four seed users before any row is bound.
        StandIn.until { month.adapter!!.itemCount >= 4 }
        val adapter = month.adapter as RankingCharmListAdapter
        // Each position gets a fresh holder bound to it, so the bound views can be read without
        // scrolling.
        val rows = (0 until adapter.itemCount).map { i -> adapter.createViewHolder(month, 0).also { adapter.bindViewHolder(it, i) }.binding }
        // The top rows show "NO.n" in tvOrderNum, and first place has its own text color.
        assertEquals("NO.1", rows[0].tvOrderNum.text.toString())
        assertEquals(color(R.color.rank_head_view_list_text_no_1), rows[0].tvOrderNum.currentTextColor)
        // The third row still uses the top layout (rlNo1 visible) with the third-place background.
        // From the fourth row on, the number moves to tvOrderNo3 as two digits ("04") and
        // tvOrderNum is hidden.
        assertEquals(color(R.color.rank_head_view_list_no_3), (rows[2].viewBg.background as ColorDrawable).color)
        assertEquals(View.VISIBLE, rows[2].rlNo1.visibility)
        assertEquals("04", rows[3].tvOrderNo3.text.toString())
        assertEquals(View.GONE, rows[3].tvOrderNum.visibility)
        // Names and marks sit in the No1 views for the first three rows and in the No3 views after
        // that, so each list is joined from the two sets.
        val names = rows.take(3).map { it.tvNicknameNo1.text.toString() } + rows.drop(3).map { it.tvNicknameNo3.text.toString() }
        val marks = rows.take(3).map { it.tvIndexMarkNo1.text.toString() } + rows.drop(3).map { it.tvIndexMarkNo3.text.toString() }
        assertTrue(names.containsAll(listOf("Lily", "Mia", "Ann", "Tom")))
        assertTrue(marks.all { it.endsWith("°") })
        // A mark with its trailing degree sign removed must parse as an int; the parsed marks must
        // already run highest first.
        val values = marks.map { it.removeSuffix("°").toInt() }
        assertEquals(values.sortedDescending(), values)
        // the day's board leaves out Mia's score of yesterday
        val day = rv(pages[0])
        // runCatching swallows a failed 1000 wait, so an empty day board still reaches the
        // comparison below.
        runCatching { StandIn.until(1000) { day.adapter!!.itemCount > 0 } } // empty just after midnight
        // The day board must hold fewer rows than the month board, because Mia's score is 30 hours
        // old.
        assertTrue(day.adapter!!.itemCount < adapter.itemCount)

        // help, settings and back
        activity.findViewById<View>(R.id.ifv_rank_help).performClick()
        // The help icon is on the activity, and its start is recorded on the activity's shadow.
        assertEquals(RankingInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        head.findViewById<View>(R.id.tv_setting_btn).performClick()
        // The settings button is in the charm board's header, and its start is recorded on the
        // application's shadow instead of the activity's.
        assertEquals(SettingSVipActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        // Help and settings leave the activity running; back is the only click here that finishes
        // it.
        assertFalse(activity.isFinishing)
        activity.findViewById<View>(R.id.ifv_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun forBuildShowsSkeletonThenAsBoardsWithTopThreeApart() {
        StandIn.server
        val activity = Robolectric.buildActivity(RankingListActivity_for::class.java).setup().get()
        // Advancing the main looper by 100 ms replaces the skeleton with the tab strip.
        assertNull(activity.findViewById<View>(R.id.view_pager)) // the skeleton stands in its place
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val strip = activity.findViewById<SlidingTabLayout>(R.id.tab_layout)
        // SlidingTabLayout gives its titles through getTitleView rather than through tab objects.
        assertEquals(listOf("亲密榜", "魅力榜", "豪气榜"), (0 until strip.tabCount).map { strip.getTitleView(it).text.toString() })
        // Index 1 is the charm board, by the same order as the tab titles.
        val charm = activity.supportFragmentManager.fragments.filterIsInstance<RankingListFragment_as>()[1]
        val inner = charm.requireView().findViewById<ViewPager>(R.id.view_pager)
        // result(5) leaves the inner pager on item 0.
        charm.result(5)
        assertEquals(0, inner.currentItem)
        // the day page's 月榜 choice hands its index to the board
        charm.childFragmentManager.fragments[0].requireView().findViewById<View>(R.id.tv_month).performClick()
        assertEquals(2, inner.currentItem)
        // The month page is picked by its "type" argument rather than by position, since the order
        // of this variant's child list is not asserted.
        val month = charm.childFragmentManager.fragments.single { it.requireArguments().getString("type") == "0" }
        assertTrue(month is RankingCharmFragment_as)
        val rv = month.requireView().findViewById<RecyclerView>(R.id.rv)
        StandIn.until { rv.adapter!!.itemCount >= 1 }
        // The first three users go to the RankTopAsView slots, and the adapter holds everyone
        // after them.
        val top = listOf(R.id.rta1, R.id.rta2, R.id.rta3).map { month.requireView().findViewById<RankTopAsView>(it) }
        assertTrue(top.all { it.visibility == View.VISIBLE })
        val adapter = rv.adapter as RankingCharmListAdapter_AS
        val first = adapter.createViewHolder(rv, 0).also { adapter.bindViewHolder(it, 0) }.binding
        // The list's first row is numbered 4 because the top three are shown apart from the list.
        assertEquals("4", first.tvOrderNum.text.toString())
        StandIn.until { first.ivHead.drawable != null } // the avatar loads from the server's /files/ URL
        // In a top slot, child 2 holds the mark and child 1 the nickname. The list row's mark
        // carries a "亲密度" prefix, which is stripped. Joined in order (the three slots, then the
        // row), the four marks must descend.
        val marks = top.map { (it.getChildAt(2) as TextView).text.toString().toInt() } + first.tvIndexMark.text.toString().removePrefix("亲密度").toInt()
        assertEquals(marks.sortedDescending(), marks)
        assertTrue((top.map { (it.getChildAt(1) as TextView).text.toString() } + first.tvNickname.text.toString()).containsAll(listOf("Lily", "Mia", "Ann", "Tom")))
    }

    @Test
    fun infoScreenHasItsWhiteTitledBarWithBack() {
        val activity = Robolectric.buildActivity(RankingInfoActivity::class.java).setup().get()
        // getComActivityActionBar returns the binding of the shared title bar. The info screen
        // sets its title, a white background and a back button that finishes the activity.
        val bar = activity.getComActivityActionBar()
        assertEquals("榜单说明", bar.tvTitle.text.toString())
        assertEquals(ContextCompat.getColor(activity, R.color.white), (bar.root.background as ColorDrawable).color)
        bar.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }
}
