/*
 * Opens many DialogUtils dialogs on the top activity and checks three things for each: what it
 * shows, which screen its buttons start and what its listeners receive. The dialogs cover
 * confirmations, selection sheets, the sign-in calendar, date and list pickers, the gift and
 * intimacy dialogs, and the guide and pay-failed prompts. Where a button sends a request, the test
 * waits with StandIn.until and then reads that user's record on StandIn.server through store to
 * confirm the change. Each test runs its dialogs one after another and ends by asserting that none
 * is left open.
 */
package com.evtevex.utils.dialog

import android.graphics.Color
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.contrarywind.view.WheelView
import com.evtevex.utils.R
import com.evtevex.utils.bean.CoinDialogBean
import com.evtevex.utils.bean.IDNameBean
import com.evtevex.utils.bean.SignInBean
import com.evtevex.utils.bean.SocketBeanTv
import com.evtevex.utils.bean.User
import com.evtevex.utils.bean.UserInfoBean
import com.evtevex.utils.constant.SpKeyConfig
import com.evtevex.utils.gift.bean.GiftCategoryEntity
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.inter.AnyListener2
import com.galrilix.meet.mvvm.view.main.per.PerInfoEditActivity
import com.galrilix.meet.mvvm.view.main.per.VipActivity
import com.galrilix.meet.mvvm.view.main.per.VoiceSignActivity
import com.galrilix.meet.mvvm.view.main.per.auth.AuthActivity
import com.galrilix.meet.mvvm.view.main.per.auth.AuthGuidanceActivity
import com.galrilix.meet.mvvm.view.main.per.setting.SettingBindPhoneActivity
import com.galrilix.meet.mvvm.view.main.turntable.TurntableActivity
import com.galrilix.meet.mvvm.view.web.WebH5Activity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.meet_tim.chat.ChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandIn
import standin.StandInServer
import com.alibaba.fastjson.JSONObject
import java.util.Calendar
import java.time.Duration
import android.os.Looper
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogUtilsTest {
    /** The stand-in server's record of user [uid], to read what a request changed there. */
    private fun store(uid: String) = (StandInServer::class.java.getDeclaredField("users").apply { isAccessible = true }.get(StandIn.server) as Map<*, *>)[uid] as JSONObject

    @Test
    fun confirmationsShowTheirTextsAndAnswerTheirButtons() {
        val a = topActivity()
        val got = mutableListOf<Any?>()
        DialogUtils.showAgreementDialog(a, answers(got)); idle()
        val agreement = a.findViewById<TextView>(R.id.tvLoginAgreementContent)
        val text = agreement.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        // The agreement text carries two clickable spans; mapping each span back to the characters
        // it covers gives the two bracketed document names.
        assertEquals(listOf("《用户服务协议》", "《隐私政策》"), links.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })
        // Clicking the second span starts WebH5Activity titled with that span's text, without its
        // brackets.
        links[1].onClick(agreement)
        val page = shadowOf(a).nextStartedActivity
        assertEquals(WebH5Activity::class.java.name to "隐私政策", page.component!!.className to page.getStringExtra("title"))
        // Agree answers "1" and closes the dialog.
        a.click(R.id.tvAgree)
        assertEquals(listOf<Any?>("1"), got)
        assertNull(a.dialog())

        // Type 1 takes no listener; its ok starts SettingBindPhoneActivity.
        DialogUtils.showCommonOkCancelDialog(a, true, 1); idle()
        a.click(R.id.tv_ok)
        assertEquals(SettingBindPhoneActivity::class.java.name, a.opened())
        // An empty title hides tv_title, and "###" in the content is shown as a line break.
        DialogUtils.showCommonOkOrCancel(a, true, "", "一###二", answers(got)); idle()
        assertEquals(View.GONE, a.findViewById<View>(R.id.tv_title).visibility)
        assertEquals("一\n二", a.text(R.id.tv_content))
        a.click(R.id.tv_ok)
        assertEquals(listOf<Any?>("1", "1"), got)

        // Runs the same checks for the horizontal and the vertical button layout. An empty cancel
        // text hides the cancel button. The click listener records the pressed view and dismisses,
        // and the close listener then adds "chose closed" once per pass.
        for (vertical in listOf(false, true)) {
            val clicked = mutableListOf<Int>()
            DialogUtils.showChoseDialog(a, "标题", "内容", "", "好", true, { d, v -> clicked += v.id; d.dismiss() }, { got += "chose closed" }, vertical); idle()
            assertEquals(listOf("标题", "内容", "好"), listOf(R.id.tv_title, R.id.dia_tv_title, R.id.dia_tv_sure).map { a.text(it) })
            assertEquals(View.GONE, a.findViewById<View>(R.id.dia_tv_cancel).visibility)
            a.click(R.id.dia_tv_sure)
            assertEquals(listOf(R.id.dia_tv_sure), clicked)
            assertNull(a.dialog())
        }
        DialogUtils.showSimpleTrueDialog(a, "已提交") { d, _ -> d.dismiss() }; idle()
        assertEquals("已提交", a.text(R.id.tv_title))
        a.click(R.id.tv_title)
        // This listener dismisses only for tv_true, so the dialog closes through the tv_true click
        // below; nothing from it reaches got.
        DialogUtils.showSimpleTrueDialog2(a, "下线", "已在别处登录", "知道了", false, { d, v -> if (v.id == R.id.tv_true) d.dismiss() }, null); idle()
        assertEquals(listOf("下线", "已在别处登录", "知道了"), listOf(R.id.tv_login_out_title, R.id.tv_login_out_message, R.id.tv_true).map { a.text(it) })
        a.click(R.id.tv_true)
        // An empty title hides dia_tv_title, and closing through the sure click adds "content
        // closed".
        DialogUtils.showCloseDialogWithContent(a, "", "正文", "确定", true, { d, _ -> d.dismiss() }, { got += "content closed" }); idle()
        assertEquals(View.GONE to "正文", a.findViewById<View>(R.id.dia_tv_title).visibility to a.text(R.id.dia_tv_content))
        a.click(R.id.dia_tv_sure)
        // The content comes back with "###" as a line break and with the space inside the second
        // line removed.
        DialogUtils.showProclamationDialog(a, false, "公告", "第一行###第 二行", answers(got)); idle()
        assertEquals("第一行\n第二行", a.text(R.id.tv_content))
        a.click(R.id.tv_ok)
        // The record in order: agreement, ok-or-cancel, the two chose dialogs, the content dialog,
        // then the proclamation; the simple dialogs add nothing.
        assertEquals(listOf<Any?>("1", "1", "chose closed", "chose closed", "content closed", "1"), got)
        assertNull(a.dialog())

        // Each prompt is shown, its title is read and its sure button is clicked; each pair
        // records the title together with the screen that click started.
        val prompts = listOf({ DialogUtils.showVipDialog(a, "", "1") }, { DialogUtils.showSignatureDialog(a, UserInfoBean()) }, { DialogUtils.showAuthDialog(a, "未真人认证") }).map {
            it(); idle()
            val title = a.text(R.id.tv_title)
            a.click(R.id.dia_tv_sure)
            title to a.opened()
        }
        assertEquals(listOf("会员专享，快去开通吧！" to VipActivity::class, "未语音签名" to VoiceSignActivity::class, "未真人认证" to AuthGuidanceActivity::class)
            .map { (t, c) -> t to c.java.name }, prompts)
        assertNull(a.dialog())
    }

    @Test
    fun choicesReportWhatWasPicked() {
        UserManager.cacheUserInfo(User().apply { uid = "1"; sex = "2" })
        val a = topActivity()
        val picks = mutableListOf<Pair<String, Int>>()
        val listener = DialogUtils.DialogSelectListener { s, i -> picks += s to i }
        // A blank third text hides tv_3 and its divider v_3, and "#FF0000" colours tv_2; the click
        // handler records the tapped text with 0.
        DialogUtils.showSelectSingle(a, "举报", "拉黑", " ", null, "#FF0000", null) { d, v -> picks += (v as TextView).text.toString() to 0; d.dismiss() }; idle()
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.tv_3, R.id.v_3).map { a.findViewById<View>(it).visibility })
        assertEquals(Color.RED, a.findViewById<TextView>(R.id.tv_2).currentTextColor)
        a.click(R.id.tv_2)
        DialogUtils.showChatSelectSingleMultiple(a, listOf("置顶", "删除"), listener); idle()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.content_price).visibility)
        // The price row answers "价格" with 2.
        a.click(R.id.rl_voice_price)
        DialogUtils.showChatSelectSingleMultiple(a, listOf("置顶", "删除"), listener); idle()
        // Tapping the second row answers its text, "删除", with index 1.
        a.findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(1)!!.itemView.performClick(); idle()
        DialogUtils.showSelectSingleMultiple(a, listOf("相册", "拍照"), listener); idle()
        // Cancel answers "" with -1.
        a.click(R.id.tv_cancel)
        assertEquals(listOf("拉黑" to 0, "价格" to 2, "删除" to 1, "" to -1), picks)
        assertNull(a.dialog())

        DialogUtils.showSelectSexDialogWithoutSave(a, null); idle()
        assertTrue(DialogUtils.isShowing())
        DialogUtils.dismissDialog(a); idle()
        // With false, the moments sheet hides tv_follow; showTest shows a layout in which
        // tv_follow is visible.
        DialogUtils.showSelectMoments(a, false, null); idle()
        assertEquals(View.GONE, a.findViewById<View>(R.id.tv_follow).visibility)
        DialogUtils.dismissDialog(a); idle()
        DialogUtils.showTest(a, null); idle()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tv_follow).visibility)
        DialogUtils.dismissDialog(a); idle()
    }

    @Test
    fun signingInShowsTheDaysThenStoresTheServersCardCountAndShowsTheSuccess() {
        StandIn.loginAs("4")
        val a = topActivity()
        // Seven days: days 1 and 2 are already signed (isSign 1), and days 3 to 7 are not.
        val days = (1..7).map { d -> SignInBean().apply { dayNumber = d; cardNumber = 1; isSign = if (d < 3) 1 else 0; describe = "第${d}天"; typer = "1" } }
        DialogUtils.addCoinBean(CoinDialogBean().apply { dialogType = 4; signInBeanList = days }); idle()
        val rv = a.findViewById<RecyclerView>(R.id.recycler)
        val day = { i: Int -> rv.findViewHolderForAdapterPosition(i)!!.itemView }
        assertEquals(7, rv.adapter!!.itemCount)
        // Position 1 is day 2, showing its number, the card count prefixed with "x", and its
        // description.
        assertEquals(listOf("2", "x1", "第2天"), listOf(R.id.tv_day_num, R.id.tv_card_num, R.id.tv_describe).map { day(1).findViewById<TextView>(it).text.toString() })
        // Signed day 2 shows the already-signed mark; unsigned day 3 hides it.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(1, 2).map { day(it).findViewById<View>(R.id.img_sign_in_already).visibility })

        // Read before signing so the server's increment can be checked: 5 before means the test
        // waits for 6.
        val cards = store("4").getIntValue("chat_card_num")
        a.click(R.id.img_sign_in)
        // Sign-in stores the new count under SP_KEY_SIGN_IN_CARD_NUM; waiting on that value makes
        // sure the server's answer has arrived before the success dialog is checked.
        StandIn.until { SPUtils.getInstance().getInt(SpKeyConfig.SP_KEY_SIGN_IN_CARD_NUM, -1) == cards + 1 }
        idle()
        assertEquals(cards + 1, store("4").getIntValue("chat_card_num"))
        assertEquals("x1", a.text(R.id.tv_card_num))
        // The success text uses the sign_days value the server now holds.
        assertEquals("第${store("4").getIntValue("sign_days")}天签到，获得聊天卡x1", a.text(R.id.tv_card_describe))
        // A second click on the same id closes the success dialog.
        a.click(R.id.img_sign_in)
        assertNull(a.dialog())
    }

    @Test
    fun pickersOfferTheirRangesAndAnswerTheChosenRow() {
        val a = topActivity()
        val content = a.findViewById<ViewGroup>(android.R.id.content)
        val label = { s: String -> content.all().filterIsInstance<TextView>().firstOrNull { it.text.toString() == s } }
        val picked = mutableListOf<Any>()
        // true titles the time picker "开始时间" and false titles it "结束时间"; cancel closes it without
        // answering, which the single() check on picked relies on later.
        for ((isOut, title) in listOf(true to "开始时间", false to "结束时间")) {
            DialogUtils.showTimePicker(isOut, a) { d, _ -> picked += d }; idle()
            label(title)!!
            label("取消")!!.performClick()
        }
        DialogUtils.showBirthdayPicker(a) { d, _ -> picked += d }; idle()
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val years = content.all().filterIsInstance<WheelView>().first()
        // The year wheel runs from 100 years back to 18 years back from the current year, and it
        // starts on its last entry.
        assertEquals(year - 100 to year - 18, years.adapter.getItem(0) to years.adapter.getItem(years.adapter.itemsCount - 1))
        assertEquals(year - 18, years.adapter.getItem(years.currentItem))
        label("确定")!!.performClick()
        assertEquals(year - 18, Calendar.getInstance().apply { time = picked.single() as java.util.Date }.get(Calendar.YEAR))
        // Confirm also removes the picker, so no wheel is left in the content.
        assertEquals(0, content.all().filterIsInstance<WheelView>().size)

        picked.clear()
        val beans = arrayListOf(IDNameBean().apply { id = "a"; name = "本科" }, IDNameBean().apply { id = "b"; name = "硕士" })
        // The preselected id "b" puts the wheel on that bean's name; submit answers the chosen
        // bean itself.
        DialogUtils.showChooseDialogWithContent(a, "学历", "b", beans, true, DialogUtils.SingleSelectListener { picked += it }); idle()
        assertEquals("学历", a.text(R.id.tvTitle))
        assertEquals("硕士", a.findViewById<WheelView>(R.id.wv).let { it.adapter.getItem(it.currentItem) })
        a.click(R.id.btnSubmit)
        val people = arrayListOf(User().apply { uid = "7"; nickname = "Tom" }, User().apply { uid = "9"; nickname = "Mia" })
        // An empty title hides tvTitle; the people picker preselects by uid, here "9".
        DialogUtils.showChooseDialogWithContentForPeople(a, "", "9", people, true, DialogUtils.SingleSelectListener { picked += it }); idle()
        assertEquals(View.GONE, a.findViewById<View>(R.id.tvTitle).visibility)
        assertEquals("Mia", a.findViewById<WheelView>(R.id.wv).let { it.adapter.getItem(it.currentItem) })
        a.click(R.id.btnSubmit)
        assertEquals(listOf<Any>(beans[1], people[1]), picked)
        assertNull(a.dialog())
    }

    @Test
    fun giftsAnswerTheChosenGiftAndIntimacyShowsItsLevels() {
        val a = topActivity()
        val got = mutableListOf<Any?>()
        // The prices are 10, 20 and 30, so the third row shows "30".
        val gifts = (1..3).map { GiftCategoryEntity.GiftEntity().apply { id = "g$it"; title = "礼物$it"; price = "${it * 10}"; icon = "" } }
        DialogUtils.askGift(a, gifts, answers(got)); idle()
        val rv = a.findViewById<RecyclerView>(R.id.rv)
        assertEquals("30", rv.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.tv_coin).text.toString())
        rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick(); idle()
        // Confirming after tapping the third gift answers its id "g3". Closing the second gift
        // dialog with iv_close answers null, and the chat-card dialog's ll_gift answers "".
        a.click(R.id.dia_tv_sure)
        DialogUtils.askGift(a, gifts, answers(got)); idle()
        a.click(R.id.iv_close)
        DialogUtils.chargeChatCard(a, "聊天卡不足", "20", answers(got)); idle()
        // The price is shown with " 金币" after it.
        assertEquals("聊天卡不足" to "20 金币", a.text(R.id.container_content) to a.text(R.id.ll_gift))
        a.click(R.id.ll_gift)
        assertEquals(listOf<Any?>("g3", null, ""), got)

        // types "7" gives the call-ended title and a countdown that closes the dialog by itself.
        DialogUtils.sendGiftWithChat(a, SocketBeanTv().apply { types = "7"; liwu_path = "" }, true, null); idle()
        assertEquals("通话结束", a.text(R.id.container_title))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)) // its countdown closes it
        assertNull(a.dialog())

        val posted = mutableListOf<Any?>()
        LiveEventBus.get<Any>("event_send_gift_submit").observeForever { posted += it }
        val call = SocketBeanTv().apply { types = "1"; liwu_path = ""; uid = "2" }
        // With "520", the title shows the intimacy value and the hang-up row is hidden; the gift
        // button posts the same call bean on event_send_gift_submit and closes.
        DialogUtils.sendGiftWithChat(a, call, true, "520"); idle()
        assertEquals("亲密度到达520", a.text(R.id.container_title))
        assertEquals(View.GONE, a.findViewById<View>(R.id.ll_hangup).visibility)
        a.click(R.id.ll_gift)
        assertEquals(listOf<Any?>(call), posted)
        assertNull(a.dialog())

        // 60 is shown as "亲密度：60℃", and the level list has four entries.
        DialogUtils.showIntimacyDialog(a, true, 60, "", "")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // the closed gift dialog's countdown ends meanwhile
        assertEquals("亲密度：60℃", a.text(R.id.tv_intimacy))
        assertEquals(4, a.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        a.click(R.id.img_close)
        assertNull(a.dialog())
    }

    @Test
    fun turntableGuidesCupidAndPayFailedActAsTheirTypesSay() {
        StandIn.loginAs("2")
        // The dialogs below read both values: the turntable text, and the guide flag that the
        // guide-image click clears.
        SPUtils.getInstance().put("sp_key_turntable_content", "转一转领金币")
        SPUtils.getInstance().put("sp_key_first_enter_slide_guide", true)
        val a = topActivity()
        DialogUtils.showTurntableDialog(a); idle()
        assertEquals("转一转领金币", a.text(R.id.tv))
        a.click(R.id.iv)
        assertEquals(TurntableActivity::class.java.name, a.opened())
        DialogUtils.showTurntableDialog(a); idle()
        // Closing through v_close starts no screen.
        a.click(R.id.v_close)
        assertNull(a.opened())

        DialogUtils.showCardGuideDialog(a, true, 1); idle()
        a.click(R.id.img)
        assertFalse(SPUtils.getInstance().getBoolean("sp_key_first_enter_slide_guide", true))
        // Types 2, 4 and 8 start nothing, AuthActivity and PerInfoEditActivity respectively.
        val opened = listOf(2, 4, 8).map { type ->
            DialogUtils.showSlideCardDialog(a, true, type); idle()
            a.click(R.id.tv_ok)
            a.opened()
        }
        assertEquals(listOf(null, AuthActivity::class.java.name, PerInfoEditActivity::class.java.name), opened)
        assertNull(a.dialog())

        var reset = false
        // Setting nodisturb to "0" on the server first means the later "1" proves that the cancel
        // click sent the change.
        NetCommon.cupidToggle("0", object : AnyListener2<Boolean> {
            override fun result(str: Boolean?) { reset = str == true }
        })
        StandIn.until { reset && store("2").getString("nodisturb") == "0" }
        DialogUtils.showUserFirstLoginOkCancel(); idle()
        assertEquals("不接受" to "接受", a.text(R.id.tv_cancel) to a.text(R.id.tv_ok))
        a.click(R.id.tv_cancel)
        StandIn.until { store("2").getString("nodisturb") == "1" }

        val got = mutableListOf<Any?>()
        // Across the two pay-failed dialogs, a single "13" is recorded, and cancel also starts
        // ChatActivity.
        DialogUtils.showPayFailedDialog(a, answers(got)); idle()
        a.click(R.id.dia_tv_sure)
        DialogUtils.showPayFailedDialog(a, answers(got)); idle()
        a.click(R.id.dia_tv_cancel)
        assertEquals(ChatActivity::class.java.name, a.opened())
        assertEquals(listOf<Any?>("13"), got)
        assertNull(a.dialog())
    }
}
