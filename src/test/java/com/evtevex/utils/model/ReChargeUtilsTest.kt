/*
 * Checks the ReChargeUtils recharge flows against StandIn.server: the hike dialog, a direct pay,
 * the month-card dialog and isCZ. Pay results are seen in two ways: as strings given to
 * payListener and kept in paid, and as RECHARGE_RESULT posts caught by Bus. orders reads the
 * server's order map through reflection, and coins asks for the balance through NetCommon.coin and
 * waits for it. PayUtils.paidForTest decides whether billing reports a payment; tearDown resets it
 * and removes payListener so that neither carries into the next test.
 */
package com.evtevex.utils.model

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.SPUtils
import com.evtevex.utils.R
import com.evtevex.utils.constant.RxBusTags
import com.evtevex.utils.constant.SpKeyConfig
import com.evtevex.utils.dialog.DialogUtils
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.inter.PayListenerUtils
import com.evtevex.utils.inter.StrListener
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.net.NetCommon
import com.galrilix.meet.mvvm.view.main.MainActivity
import com.galrilix.meet.utils.allpayUtils.PayUtils
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandIn

@RunWith(RobolectricTestRunner::class)
class ReChargeUtilsTest {
    private val paid = mutableListOf<String?>()
    private val payListener = StrListener { paid += it }
    private lateinit var activity: Activity

    class Bus {
        val got = mutableListOf<String>()
        @Subscribe(tags = [Tag(RxBusTags.RECHARGE_RESULT)])
        fun recharged(result: String) { got += result }
    }

    @Before
    fun setUp() {
        SPUtils.getInstance().clear()
        StandIn.loginAs("2")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        PayListenerUtils.listeners += payListener
    }

    @After
    fun tearDown() {
        PayListenerUtils.listeners -= payListener
        PayUtils.paidForTest = false
    }

    private fun coins(): Int {
        var coin: String? = null
        NetCommon.coin { coin = it }
        // NetCommon.coin answers asynchronously, so the value is awaited before it is parsed.
        StandIn.until { coin != null }
        return coin!!.toInt()
    }

    @Suppress("UNCHECKED_CAST")
    private fun orders(): Map<String, JSONObject> =
        StandIn.server.javaClass.getDeclaredField("orders").apply { isAccessible = true }.get(StandIn.server) as Map<String, JSONObject>

    private fun collect(into: MutableList<Any?>) = object : AnyListener {
        override fun result(str: Any?) { into += str }
    }

    @Test
    fun hikeDialogOrdersTheChosenProductAndTheBillingAnswersUnpaid() {
        val before = coins()
        val ways = mutableListOf<Any?>()
        ReChargeUtils.hikeDialog(activity, true, false, collect(ways))
        // Products load asynchronously, so the test waits until the first three rows are laid out
        // before reading them.
        StandIn.until { (activity.findViewById<RecyclerView>(R.id.rv)?.childCount ?: 0) >= 3 }
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        assertEquals(listOf("60金币", "300金币", "VIP月卡"), (0..2).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_money).text.toString() })
        rv.getChildAt(1).performClick()
        // The agreement starts ticked. After one toggle, the WeChat choice answers nothing and the
        // dialog stays; once it is ticked again, the same choice goes on to billing.
        activity.findViewById<View>(R.id.tv_agreement_select).performClick()
        activity.findViewById<View>(R.id.rb_wei).performClick()
        assertTrue(ways.isEmpty() && DialogUtils.isShowing())
        activity.findViewById<View>(R.id.tv_agreement_select).performClick()
        activity.findViewById<View>(R.id.rb_wei).performClick()
        StandIn.until { paid.isNotEmpty() }

        assertEquals(listOf<Any?>("1"), ways)
        // Billing that reports no payment answers payListener with null, and the coins stay
        // unchanged.
        assertEquals(listOf<String?>(null), paid)
        val order = orders()[SPUtils.getInstance().getString(SpKeyConfig.SP_KEY_PREPAY_ID)]!!
        // The second row ordered product "102", and the server keeps that order as unpaid.
        assertEquals(listOf("102", "C60e6bcabbd136", "unpaid"), listOf(order["product_id"], order["pay_channel"], order["status"]))
        assertEquals(before, coins())
        assertFalse(DialogUtils.isShowing())

        val count = orders().size
        ReChargeUtils.hikeDialog(activity, true, false, collect(ways))
        StandIn.until { activity.findViewById<View>(R.id.img_close) != null }
        activity.findViewById<View>(R.id.img_close).performClick()
        StandIn.until { ways.size == 2 }
        // Closing answers "3" and creates no order, so the order count stays the same.
        assertEquals("3", ways[1])
        assertEquals(count, orders().size)
    }

    @Test
    fun payOnAPaidBillingChecksTheResultAndMovesTheCoins() {
        val before = coins()
        val bus = Bus().also { RxBus.get().register(it) }
        // From here on, billing reports a payment, so pay goes on to check the result with the
        // server.
        PayUtils.paidForTest = true
        ReChargeUtils.pay("2", 101, 1, "6")
        StandIn.until { paid.isNotEmpty() && bus.got.isNotEmpty() }

        // Product 101 adds 60 coins: with 100 before, payListener gets "160", the bus gets "1",
        // and the cached user's goldcoin becomes "160".
        assertEquals(listOf<String?>("${before + 60}"), paid)
        assertEquals(listOf("1"), bus.got)
        assertEquals("${before + 60}", UserManager.getUser()!!.goldcoin)
        assertEquals("C60b1b7d79e1da", orders()[SPUtils.getInstance().getString(SpKeyConfig.SP_KEY_PREPAY_ID)]!!["pay_channel"])
        assertEquals(before + 60, coins())

        // An order id the server does not know answers null to payListener and "2" on the bus.
        NetCommon.payResult("O-none")
        StandIn.until { paid.size == 2 && bus.got.size == 2 }
        RxBus.get().unregister(bus)
        assertNull(paid[1])
        assertEquals("2", bus.got[1])
    }

    @Test
    fun monthCardPaysOnlyWithTheAgreementTickedAndClaimsTheDaysCoins() {
        val got = mutableListOf<String>()
        // Records the key, id and payType the card listener receives, plus the pay channel the
        // server stored for the order it created.
        val card = PayModel.PayMonthCard { key, id, order, payType -> got += listOf(key, id, payType, orders()[order.order_id]!!.getString("pay_channel")) }
        DialogUtils.showMonthDayExpireDialog(activity, true, "201", "68", card)
        assertEquals("支付金额 68元", activity.findViewById<TextView>(R.id.tv_pay_content).text.toString())
        activity.findViewById<View>(R.id.tv_agreement_select).performClick()
        activity.findViewById<View>(R.id.tv_ali).performClick()
        assertTrue(got.isEmpty() && DialogUtils.isShowing())
        activity.findViewById<View>(R.id.tv_agreement_select).performClick()
        activity.findViewById<View>(R.id.tv_ali).performClick()
        StandIn.until { got.isNotEmpty() }
        // tv_ali pays with payType "2" and tv_wx with "1"; each creates an order with its own
        // channel.
        assertEquals(listOf("1", "201", "2", "C60b1b7d79e1da"), got)
        assertFalse(DialogUtils.isShowing())

        got.clear()
        DialogUtils.showMonthDayExpireDialog(activity, true, "201", "68", card)
        // A fresh dialog starts with the agreement ticked, so WeChat goes through without any
        // toggle.
        activity.findViewById<View>(R.id.tv_wx).performClick()
        StandIn.until { got.isNotEmpty() }
        assertEquals(listOf("1", "201", "1", "C60e6bcabbd136"), got)

        val before = coins()
        ReChargeUtils.getMonthDayCoin()
        StandIn.until { coins() != before }
        // Claiming the day's month-card coins adds 10.
        assertEquals(before + 10, coins())
    }

    @Test
    fun isCZOnlyForTheStoredOne() {
        assertFalse(ReChargeUtils.isCZ())
        // Only the exact string "1" counts; " 1" fails, so the stored value is not trimmed, and an
        // unset key reads as false.
        for ((stored, cz) in listOf("1" to true, "0" to false, "2" to false, " 1" to false)) {
            SPUtils.getInstance().put("sp_key_user_coin_is_cz", stored)
            assertEquals(stored, cz, ReChargeUtils.isCZ())
        }
    }
}
