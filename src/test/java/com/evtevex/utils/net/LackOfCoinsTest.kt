/*
 * Each step starts a request, waits for the recharge dialog's list to fill, closes the dialog and
 * then checks what the request's listener received. The answers collect in one list in call order.
 */
package com.evtevex.utils.net

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.evtevex.utils.R
import com.evtevex.utils.bean.GuardDialogBean
import com.evtevex.utils.dialog.DialogUtils
import com.evtevex.utils.inter.AnyListener2
import com.evtevex.utils.inter.StrListener
import com.galrilix.meet.mvvm.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandIn

/** Code -7 (not enough coins) in the pay listeners opens the recharge dialog over the top activity. */
@RunWith(RobolectricTestRunner::class)
class LackOfCoinsTest {

    /**
     * The dialog counts as shown once its rv has at least three children. Clicking img_close and
     * waiting for DialogUtils.isShowing to turn false lets the next request open a fresh dialog.
     */
    private fun shownThenClosed(activity: Activity) {
        StandIn.until { (activity.findViewById<RecyclerView>(R.id.rv)?.childCount ?: 0) >= 3 }
        activity.findViewById<View>(R.id.img_close).performClick()
        StandIn.until { !DialogUtils.isShowing() }
    }

    @Test
    fun minusSevenOpensTheRechargeDialog() {
        // Clearing SPUtils first keeps stored state from an earlier test out of this login.
        SPUtils.getInstance().clear()
        StandIn.loginAs("4")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val answers = mutableListOf<Any?>()

        NetCommon.applyGuard("1", 2, object : AnyListener2<GuardDialogBean> {
            override fun result(str: GuardDialogBean?) { answers += str ?: "none" }
        })
        shownThenClosed(activity)
        StandIn.until { answers.isNotEmpty() }
        // After the dialog, applyGuard hands its listener null, which is recorded as "none".
        assertEquals(listOf<Any?>("none"), answers)

        NetCommon.applyWechating("1", object : AnyListener2<Boolean> {
            override fun result(str: Boolean?) { answers += str }
        })
        shownThenClosed(activity)
        // applyWechating does not call its listener on this path, so the list still holds one
        // answer.
        assertEquals(1, answers.size)

        // Refusing a private photo costs its consume: Lily sends one worth 50 coins, and Jack has none.
        StandIn.loginAs("1")
        // The photo is sent as user 1 through the loader, so that user 4 has a real msg_id to
        // refuse.
        val sent = NetCommon.getRequestLoader().im_private_photo_send("4", "0", "50", "p.png", "1", "1").blockingFirst().data!!
        StandIn.loginAs("4")
        NetCommon.imPrivatePhotoPayRefusePhoto(sent.msg_id, StrListener { answers += it })
        shownThenClosed(activity)
        // Refusing ends with "-1" passed to the StrListener once the dialog has closed.
        assertEquals(listOf<Any?>("none", "-1"), answers)
    }
}
