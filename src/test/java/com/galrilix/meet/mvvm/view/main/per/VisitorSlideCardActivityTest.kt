/*
 * Checks VisitorSlideCardActivity for a non-member and then for the same user after joining. As a
 * non-member, contact info is hidden and a tap opens VipActivity. After a paid card and result
 * 315, isPoster is on, rows show name and description, and a tap opens the profile. The helpers
 * bind rows by hand, fire the adapter's click listener directly, call onActivityResult by
 * reflection and drag the refresh layout with raw touch events. Paging is counted through the view
 * model's loadResult, so a pull that asks nothing leaves the count unchanged.
 */
package com.galrilix.meet.mvvm.view.main.per

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtevex.utils.bean.HomeListBean
import com.evtevex.utils.bean.UserInfoBean
import com.evtevex.utils.net.NetCommon
import com.gdyffs.comemeet.R
import com.galrilix.meet.mvvm.view.main.moments.PiazzaDynamicSendActivity
import com.galrilix.meet.mvvm.view.main.user_detail.PersonalActivity2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandIn

@RunWith(RobolectricTestRunner::class)
class VisitorSlideCardActivityTest {
    /**
     * Clears stored preferences and logs in before building the activity, so it loads as that
     * user.
     */
    private fun open(uid: String): VisitorSlideCardActivity {
        SPUtils.getInstance().clear()
        StandIn.loginAs(uid)
        return Robolectric.buildActivity(VisitorSlideCardActivity::class.java).setup().get()
    }

    @Suppress("UNCHECKED_CAST")
    private fun rows(a: VisitorSlideCardActivity): List<Pair<HomeListBean.Data, View>> {
        val rv = a.findViewById<RecyclerView>(R.id.rv_list)
        val adapter = rv.adapter as BaseQuickAdapter<HomeListBean.Data, BaseViewHolder>
        // Every row is bound with view type 0 into a new holder and paired with its item.
        return adapter.data.indices.map { i -> adapter.data[i] to adapter.createViewHolder(rv, 0).also { adapter.bindViewHolder(it, i) }.itemView }
    }

    private fun tap(a: VisitorSlideCardActivity, position: Int): Intent {
        a.adapter.getOnItemClickListener()!!.onItemClick(a.adapter, View(a), position)
        // The activity started by the click is read from the application's shadow.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /** As the payment confirmation would: a paid VIP month card for the logged-in user. */
    private fun becomeMember() {
        // Creates an order for product 201 and confirms it with payResult, blocking until both
        // answer.
        val order = NetCommon.getRequestLoader().payCreateOrder("201", 2, "68").blockingFirst().data.order_id
        NetCommon.getRequestLoader().payResult(order).blockingFirst()
    }

    /**
     * Calls the activity's onActivityResult by reflection with request 0, result 315 and no data.
     */
    private fun result315(a: VisitorSlideCardActivity) =
        a.javaClass.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(a, 0, 315, null)

    /**
     * DOWN, MOVE and UP at x 100 make one drag from fromY to toY. An upward drag pulls the list
     * for more.
     */
    private fun drag(v: View, fromY: Float, toY: Float) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, fromY, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100f, toY, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100f, toY, 0))
    }

    @Test
    fun blurredForNonMembersThenPostersAfterJoiningAndPagingEndsOnAnEmptyPage() {
        StandIn.loginAs("1") // Lily calls the server, so she is online
        val a = open("5")
        // Waits for the two visitor rows of user 5.
        StandIn.until { a.adapter.data.size == 2 }
        // The visitor list is a grid of two columns.
        assertEquals(2, (a.findViewById<RecyclerView>(R.id.rv_list).layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount)
        for ((item, row) in rows(a)) {
            assertEquals(View.GONE, row.findViewById<View>(R.id.ll_con_info).visibility)
            // Each row's online dot follows its item's is_online.
            assertEquals(if (item.is_online == "1") View.VISIBLE else View.GONE, row.findViewById<View>(R.id.img_online_state).visibility)
        }
        // The visitor who just called the server is marked online.
        assertEquals("1", a.adapter.data.single { it.nickname == "Lily" }.is_online)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.check_like_btn).visibility)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tv_member_charge).visibility)
        // For a non-member, tapping a row opens VipActivity with type "1".
        val vip = tap(a, 0)
        assertEquals(VipActivity::class.java.name, vip.component!!.className)
        assertEquals("1", vip.getStringExtra("type"))

        // pulling up asks for page 2, which is empty: paging ends, a second pull asks nothing
        var answers = 0
        // Observing a LiveData delivers its current value at once, so the count is reset after the
        // observer is added.
        a.mViewModel!!.loadResult.observeForever { answers++ }
        answers = 0
        val srl = a.findViewById<SmartRefreshLayout>(R.id.srl_refresh)
        drag(srl, 300f, 50f)
        StandIn.until { answers == 1 }
        // The second pull must not reach the view model: after a second of idling the count is
        // still 1 and the two rows remain.
        drag(srl, 300f, 50f)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(1, answers)
        assertEquals(2, a.adapter.data.size)

        becomeMember()
        result315(a)
        // Result 315 turns isPoster on and reloads the list, which is the second loadResult
        // answer.
        StandIn.until { a.isPoster && answers == 2 }
        val (item, row) = rows(a).first()
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.ll_con_info).visibility)
        assertEquals(item.nickname, row.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(item.title_str, row.findViewById<TextView>(R.id.tv_describe).text.toString())
        // Members no longer see the check-like button.
        assertEquals(View.GONE, a.findViewById<View>(R.id.check_like_btn).visibility)
        val profile = tap(a, 0)
        assertEquals(PersonalActivity2::class.java.name, profile.component!!.className)
        // The profile opened belongs to the item's from_uid.
        assertEquals(item.from_uid, profile.getParcelableExtra<UserInfoBean>("userInfoBean")!!.uid)
    }

    @Test
    fun emptyVisitorsOfferMembershipOrPublishing() {
        // User 3 has no visitors, so status_view shows its empty layout.
        val a = open("3")
        val status = a.findViewById<ViewGroup>(R.id.status_view)
        // The empty text is the second child of the last view added to status_view.
        val emptyText = { (status.getChildAt(status.childCount - 1) as ViewGroup).getChildAt(1) as TextView }
        StandIn.until { status.childCount > 0 && emptyText().text.isNotEmpty() }
        assertEquals("还没有人看过你哦\n升级至会员·获得更多曝光", emptyText().text.toString())
        assertEquals("查看我的访客", a.findViewById<TextView>(R.id.check_like_btn).text.toString())
        // The member charge label is hidden when there are no visitors.
        assertEquals(View.GONE, a.findViewById<View>(R.id.tv_member_charge).visibility)

        becomeMember()
        result315(a)
        // After joining, the empty text changes to the publishing prompt.
        StandIn.until { emptyText().text.contains("发布动态") }
        val button = a.findViewById<TextView>(R.id.check_like_btn)
        assertEquals("去发布动态", button.text.toString())
        // The button now starts PiazzaDynamicSendActivity for a result, with request code 305.
        button.performClick()
        val publish = shadowOf(a).nextStartedActivityForResult
        assertEquals(PiazzaDynamicSendActivity::class.java.name, publish.intent.component!!.className)
        assertEquals(305, publish.requestCode)
    }
}
