/*
 * Checks the coin dialog queue in DialogUtils under Robolectric. Beans queue up, and the top
 * activity shows one dialog per bean according to its dialogType; unknown types are dropped, and
 * some types open a screen or post an event instead. The helpers at the top build a real top
 * activity, run the main looper after each step, and read or click views. The second test shows
 * that a bean added with no activity waits for the next showNextDialog.
 */
package com.evtevex.utils.dialog

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evtevex.utils.R
import com.evtevex.utils.bean.CoinDialogBean
import com.evtevex.utils.bean.MonthCardInfo
import com.evtevex.utils.bean.OneKeySayBean
import com.evtevex.utils.bean.RechargeGuide
import com.evtevex.utils.bean.RegisterPerfectBean
import com.evtevex.utils.bean.SignInBean
import com.evtevex.utils.bean.SocketBeanTv
import com.evtevex.utils.constant.RxBusTags
import com.evtevex.utils.inter.AnyListener
import com.galrilix.meet.mvvm.view.TestActivity
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A real top activity for the dialogs (FProcessUtil finds it through utilcode). */
internal fun topActivity(): Activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()

/**
 * Advances the main looper by two seconds of virtual time, so posted and delayed dialog work runs
 * before the next assertion.
 */
internal fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

/**
 * The outer container of the showing dialog, or null when none is attached.
 */
internal fun Activity.dialog(): View? = findViewById(R.id.dialogplus_outmost_container)

internal fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

internal fun Activity.click(id: Int) {
    findViewById<View>(id).performClick()
    idle()
}

/** The class name of the screen this activity opened last, if any. */
internal fun Activity.opened(): String? = shadowOf(this).nextStartedActivity?.component?.className

internal fun answers(into: MutableList<Any?>) = object : AnyListener {
    override fun result(str: Any?) {
        into += str
    }
}

/**
 * Depth-first, with each parent before its children: every descendant view, not only the direct
 * children.
 */
internal fun ViewGroup.all(): List<View> = (0 until childCount).flatMap { i -> getChildAt(i).let { listOf(it) + ((it as? ViewGroup)?.all() ?: emptyList()) } }

@RunWith(RobolectricTestRunner::class)
class DialogQueueTest {
    /**
     * A bean of the given dialogType, with fill setting its other fields.
     */
    private fun bean(type: Int, fill: CoinDialogBean.() -> Unit = {}) = CoinDialogBean().apply { dialogType = type; fill() }

    @Test
    fun theQueueShowsOneBeanPerDismissalByItsTypeAndDropsUnknownTypes() {
        val a = topActivity()
        DialogUtils.addCoinBean(bean(1) { money = "30"; feco = "任务奖励" }); idle()
        assertTrue(DialogUtils.isShowing())
        // Type 1 shows the money between "+" and "金币", so 30 gives "+30金币", as 5 later gives
        // "+5金币".
        assertEquals("+30金币", a.text(R.id.tv_coin))
        listOf(3, 11, 99).forEach { DialogUtils.addCoinBean(bean(it)) }
        DialogUtils.addCoinBean(bean(7) { title = "公告"; describe = "一###二 三" }); idle()
        // Beans queued while a dialog shows wait, and the shown coin text is unchanged.
        assertEquals("+30金币", a.text(R.id.tv_coin))
        // The dismissal advances twice (the builder's listener and the coin dialog's): types 3 and 11 are
        // dropped, and as neither shows anything, type 99 waits for the next call.
        a.click(R.id.img_close)
        repeat(2) {
            assertFalse(DialogUtils.isShowing())
            DialogUtils.showNextDialog(); idle()
        }
        // Type 7 turned "一###二 三" into "一\n二三": the ### became a line break and the space is gone.
        assertEquals("一\n二三", a.text(R.id.tv_content))
        DialogUtils.dismissDialog(a); idle()
        assertFalse(DialogUtils.isShowing())

        // Each bean is paired with a view id expected in its dialog and, where not null, that
        // view's text.
        val shows = listOf(
            bean(2) { cardInfo = MonthCardInfo().apply { month_type = "2"; coin = "+20金币" } } to (R.id.tv_money to "+20金币"),
            bean(4) { signInBeanList = listOf(SignInBean()) } to (R.id.img_sign_in to null),
            bean(6) { title = "注册成功" } to (R.id.tv_title to "注册成功"),
            bean(16) { title = "通知"; describe = "x" } to (R.id.tv_title to "通知"),
            bean(9) { slideType = 1 } to (R.id.img to null),
            bean(10) { slideType = 4 } to (R.id.tv_title to "请先进行认证哦"),
            bean(12) { socketBean = SocketBeanTv().apply { types = "8"; liwu_name = "玫瑰"; liwu_path = "" } } to (R.id.container_title to "温馨提示"),
            bean(13) to (R.id.dia_tv_sure to null),
            bean(14) to (R.id.tv_content1 to "接受缘分用户推送和金币充值提醒"),
            bean(15) { rechargeGuide = RechargeGuide().apply { title = "首充"; content = "c"; price = "6" } } to (R.id.dia_tv_sure to "¥6 去充值"),
        )
        // Each round adds one bean to an empty queue, so it shows at once, then closes it to leave
        // the queue empty for the next round.
        for ((b, expect) in shows) {
            DialogUtils.addCoinBean(b); idle()
            val v = a.dialog()?.findViewById<View>(expect.first)
            assertNotNull("type ${b.dialogType}", v)
            expect.second?.let { assertEquals(it, (v as TextView).text.toString()) }
            DialogUtils.dismissDialog(null); idle() // null: the top activity's dialog
            assertFalse(DialogUtils.isShowing())
        }

        // The month card's expiry popup: 续费 closes it, and the payment dialog follows.
        DialogUtils.addCoinBean(bean(2) { cardInfo = MonthCardInfo().apply { month_type = "3"; id = "m1" } }); idle()
        a.click(R.id.tv_renew)
        assertEquals("支付金额 30元", a.text(R.id.tv_pay_content))
        DialogUtils.dismissDialog(a); idle()

        val posted = mutableListOf<OneKeySayBean>()
        val subscriber = object {
            @Subscribe(tags = [Tag(RxBusTags.MSG_COIN_CLOSE)])
            fun closed(b: OneKeySayBean) {
                posted += b
            }
        }
        // Registered only around the type 5 step, so exactly its posts are counted.
        RxBus.get().register(subscriber)
        DialogUtils.addCoinBean(bean(5) { oneKeySayBean = OneKeySayBean() }); idle()
        RxBus.get().unregister(subscriber)
        assertEquals(1, posted.size)
        // Type 5 shows no dialog: it posts the bean on MSG_COIN_CLOSE once and the queue stays
        // idle.
        assertFalse(DialogUtils.isShowing())

        // Type 8 opens the profile-completion screen and freezes the queue until that screen is gone.
        DialogUtils.addCoinBean(bean(8) { registerPerfectBean = RegisterPerfectBean().apply { title = "完善资料"; content = "上传头像" } }); idle()
        val intent = shadowOf(a).nextStartedActivity
        // Queued while the profile screen is open, this coin bean must not show yet.
        DialogUtils.addCoinBean(bean(1) { money = "5" }); idle()
        assertFalse(DialogUtils.isShowing())
        // The screen is built from the recorded intent, since the start was only recorded.
        val register = Robolectric.buildActivity(RegisterPerfectInformationActivityDialog::class.java, intent).setup()
        assertEquals("完善资料", register.get().text(R.id.tv_title))
        register.get().click(R.id.tv_cancel)
        // Destroying the screen releases the queue, and the idle shows the waiting +5 coin dialog.
        register.pause().stop().destroy(); idle()
        assertEquals("+5金币", a.text(R.id.tv_coin))
        DialogUtils.dismissDialog(a); idle()
    }

    @Test
    fun withNoActivityOnTopTheQueueWaitsForOne() {
        // No activity is built yet, so the bean stays queued.
        DialogUtils.addCoinBean(bean(1) { money = "8" }); idle()
        val a = topActivity()
        // Once an activity exists, an explicit showNextDialog shows the waiting bean.
        DialogUtils.showNextDialog(); idle()
        assertEquals("+8金币", a.text(R.id.tv_coin))
        DialogUtils.dismissDialog(a); idle()
    }
}
