/*
 * Drives the pay-related DialogUtils dialogs on a MainActivity under Robolectric and checks the
 * texts they render and the values they answer. setUp clears SPUtils and logs in as user "2"
 * before it builds the activity, so each test starts from empty preferences with that uid. Every
 * AnyListener answer lands in got in the order it arrives. Each dialog is closed before the next
 * is shown.
 */
package com.evtevex.utils.dialog

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPUtils
import com.evtevex.utils.R
import com.evtevex.utils.bean.CommonResourceBean
import com.evtevex.utils.bean.Get1v1PriceModel
import com.evtevex.utils.bean.PayProductListBean.ProductListBean
import com.evtevex.utils.inter.AnyListener
import com.galrilix.meet.mvvm.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import standin.StandIn

@RunWith(RobolectricTestRunner::class)
class DialogUtilsPayTest {
    private lateinit var activity: Activity
    private val got = mutableListOf<Any?>()
    private val listener = object : AnyListener {
        override fun result(str: Any?) { got += str }
    }

    @Before
    fun setUp() {
        SPUtils.getInstance().clear()
        StandIn.loginAs("2")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun click(id: Int) = activity.findViewById<View>(id).performClick()
    /**
     * Blocks through StandIn.until until no DialogUtils dialog is showing; used after clicks whose
     * dialog must be gone before the next one opens.
     */
    private fun closed() = StandIn.until { !DialogUtils.isShowing() }

    @Test
    fun rechargeAndMonthCardDialogsShowTheirSumsAndAnswer() {
        val product = ProductListBean().apply { goldcoin = "100"; icon_sign_type = "首充"; addcoin = "20" }
        val card = ProductListBean.MonthCard().apply { price = "30"; day_give_coin = "10"; pay_give_coin = "30" }
        DialogUtils.showCoinPayDialog2("6", product, card, activity) { _, _ -> }
        // The totals come from the product: 100 goldcoin plus 20 addcoin gives 120.00, and the
        // price "6" shows as 6.00 while the month card is not chosen.
        assertEquals(listOf("充值金额 6元", "开通月卡每天免费领10金币", "合计：120.00金币", "6.00"), listOf(text(R.id.tv_10), text(R.id.tv_21), text(R.id.tv_31), text(R.id.tv_32)))
        // Choosing the month card adds its pay_give_coin and its price: 120 + 30 = 150.00 coins,
        // and 6 + 30 = 36.00.
        click(R.id.iv_23)
        assertEquals(listOf("合计：150.00金币", "36.00"), listOf(text(R.id.tv_31), text(R.id.tv_32)))
        DialogUtils.dismissDialog(activity)

        DialogUtils.showFirstRechargeDialog(activity, true, false, listener)
        // With the agreement toggled once and no pay way picked, recharge answers nothing;
        // toggling it back and picking rb_apy makes recharge answer "2" and close the dialog.
        click(R.id.tv_agreement_select)
        click(R.id.tv_recharge)
        assertTrue(got.isEmpty())
        click(R.id.tv_agreement_select)
        click(R.id.rb_apy)
        click(R.id.tv_recharge)
        assertEquals(listOf<Any?>("2"), got)
        assertFalse(DialogUtils.isShowing())

        DialogUtils.showMonthSuccessfulDialog(activity, "+30金币", true, listener)
        assertEquals("+30金币", text(R.id.tv_money))
        click(R.id.v_bg)
        closed()
        DialogUtils.showMonthDayDialog(activity, true, "+10金币", listener)
        assertEquals("+10金币", text(R.id.tv_money))
        click(R.id.v_bg)
        closed()
        DialogUtils.showMonthDayPresentDialog(activity, true, "", listener)
        click(R.id.v_bg)
        closed()
        DialogUtils.showMonthExpireDialog(activity, true, "月卡已过期###续费继续领取", listener)
        // The "###" marker in the text becomes a line break.
        assertEquals("月卡已过期\n续费继续领取", text(R.id.tv_describe))
        click(R.id.tv_renew)
        closed()
        // After the single "2" from recharge, the four month dialogs together add five "1"
        // answers.
        assertEquals(listOf<Any?>("2", "1", "1", "1", "1", "1"), got)
    }

    @Test
    fun postersAndInviteLinksAreSharedThroughWechatOrCopied() {
        CommonResourceBean.save(CommonResourceBean().apply {
            invitecon = "邀请好友###得金币"; invitation_poster_url_list = arrayListOf("p1.png", "p2.png")
        })
        DialogUtils.h5PosterDes(activity)
        assertEquals(listOf("邀请码说明", "邀请好友\n得金币"), listOf(text(R.id.tv_title), text(R.id.tv_content)))
        DialogUtils.dismissDialog(activity)

        DialogUtils.h5PosterUrlShare(activity, "来玩")
        click(R.id.cl_copy_url)
        // Copying puts the invite link on the system clipboard; the link is built from the
        // logged-in uid "2" and the title, URL-encoded as UTF-8.
        val url = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        assertEquals("http://127.0.0.1:18765/h5/app/invite/index.html?uid=2&title=%E6%9D%A5%E7%8E%A9", url)
        closed()
        DialogUtils.h5PosterUrlShare(activity, "来玩")
        click(R.id.we_share)
        closed()

        DialogUtils.h5PosterImageShare(activity, "INV42")
        // Waits for the pager to settle on index 1, so the image shared next is the second poster,
        // p2.png.
        StandIn.until { activity.findViewById<ViewPager>(R.id.share_vp).currentItem == 1 }
        click(R.id.we_friend_share)
        closed()
        // The shares are seen only through log entries tagged CommonReflect: the we_share click
        // logged the friend share with the same link that was copied, and the moment share logged
        // the image and the invite code; each message is cut before " title:" so the title part is
        // not compared.
        assertEquals(listOf("WeChat friend, url: $url", "WeChat moment, image: p2.png invite code: INV42"),
            ShadowLog.getLogsForTag("CommonReflect").map { it.msg.substringBefore(" title:") })
    }

    @Test
    fun setPriceShowsTheTypesTextsAndAnswersResetOrTheInput() {
        val data = Get1v1PriceModel().apply {
            header_text = "设置价格"; header_title_text2 = "语音价格"; vioce_input_text = "请输入语音价格"; vioce_footer_text = "语音提示"
            header_title_text3 = "视频价格"
        }
        val answers = mutableListOf<Pair<String, Int>>()
        DialogUtils.showSetPrice(activity, data, 2) { s, p -> answers += s to p }
        assertEquals(listOf("语音价格", "设置价格", "语音提示"), listOf(text(R.id.tv_title_content), text(R.id.tv_label_content), text(R.id.tv_alert)))
        assertEquals("请输入语音价格", activity.findViewById<EditText>(R.id.edit_text).hint.toString())
        activity.findViewById<EditText>(R.id.edit_text).setText("30")
        click(R.id.tv_ok)
        assertFalse(DialogUtils.isShowing())
        // Type 3 switches the title to the video text from the same model.
        DialogUtils.showSetPrice(activity, data, 3) { s, p -> answers += s to p }
        assertEquals("视频价格", text(R.id.tv_title_content))
        click(R.id.tv_reset_default)
        DialogUtils.showSetPriceMax(activity) { s, p -> answers += s to p }
        click(R.id.tv_ok)
        // In order: ok after typing answers "30" with 1, reset answers "default" with 0, and ok on
        // showSetPriceMax with nothing typed answers "" with 1.
        assertEquals(listOf("30" to 1, "default" to 0, "" to 1), answers)
    }
}
