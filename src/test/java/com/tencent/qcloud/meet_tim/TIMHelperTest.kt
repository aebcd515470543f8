/*
 * Exercises TIMHelper's IM operations against StandIn's server and IM. It covers login codes for
 * each session state, groups, friends, chat history, profile, paid gifts and greetings, calls and
 * opening a chat. The top-level helpers turn the SDK's callbacks into return values. loginCode and
 * im store the answer in a local variable and wait with StandIn.until until it has arrived.
 * imLoginAs chains a fresh app login with an IM login that must answer 1. Coins are read back
 * through IMCommonUtil.requestAudioVideoCoin to check what each action charged.
 */
package com.tencent.qcloud.meet_tim

import android.Manifest
import android.os.Looper
import android.widget.TextView
import com.evtevex.utils.R as UR
import com.evtevex.utils.bean.IMC2CAudioVideoCoinBean
import com.evtevex.utils.bean.UserInfoBean
import com.evtevex.utils.bean.UserLogin
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.inter.AnyListener2
import com.evtevex.utils.inter.IUIKitCallBack
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.model.ENUM_CALL_COIN_ENOUGH
import com.galrilix.meet.mvvm.view.login.LoginActivity
import com.galrilix.meet.mvvm.view.main.user_detail.PersonalActivity2
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.liteav.ui.TRTCAudioCallActivity
import com.tencent.liteav.ui.TRTCVideoCallActivity
import com.tencent.qcloud.meet_tim.chat.ChatActivity
import com.tencent.qcloud.meet_tim.uikit.TUIKit
import com.tencent.qcloud.meet_tim.uikit.common.IMCommonUtil
import com.tencent.qcloud.meet_tim.uikit.config.TUIKitConfigs
import com.tencent.qcloud.meet_tim.uikit.modules.chat.base.ChatInfo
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
import org.robolectric.shadows.ShadowToast
import standin.StandIn

/** Logs out of IM, signs in as seed user [uid] and logs IM in through TIMHelper.login (asserting 1). */
internal fun imLoginAs(uid: String) {
    // IM is logged out first, so the login below starts a new session instead of finding an old
    // one.
    TIMHelper.logout()
    StandIn.loginAs(uid)
    assertEquals(1, loginCode())
}

internal fun loginCode(): Int? {
    var code: Int? = null
    // answered is kept apart from code because a null code is still an answer.
    var answered = false
    TIMHelper.login(object : AnyListener2<Int> {
        override fun result(str: Int?) { code = str; answered = true }
    })
    StandIn.until { answered }
    return code
}

/** The IM stand-in's answer to a call, waited for on the main looper. */
internal fun <T> im(call: (V2TIMValueCallback<T>) -> Unit): T {
    // out starts as Unit to mean "no answer yet". Success stores the value and an error stores
    // "code desc", so a failed call returns that string cast to T and fails only where it is used.
    var out: Any? = Unit
    call(object : V2TIMValueCallback<T> {
        override fun onSuccess(t: T) { out = t }
        override fun onError(code: Int, desc: String) { out = "$code $desc" }
    })
    StandIn.until { out != Unit }
    @Suppress("UNCHECKED_CAST") return out as T
}

/** The text of the last toast (Blankj's toasts carry it in their view). */
internal fun lastToast(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

@RunWith(RobolectricTestRunner::class)
class TIMHelperTest {
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun loginAnswersEachSessionState() {
        // With no cached app user, login answers -2.
        TIMHelper.logout()
        UserManager.clear()
        assertEquals(-2, loginCode())

        StandIn.loginAs("2")
        assertEquals(1, loginCode())
        // Once the server's user is logged in, login answers 1, and it answers 1 again on a second
        // call while the session is open.
        assertTrue(TIMHelper.imIsLogin())
        assertEquals("2", V2TIMManager.getInstance().loginUser)
        assertEquals(1, loginCode())

        TIMHelper.logout()
        idle()
        assertFalse(TIMHelper.imIsLogin())
        // Calling TUIKit.login directly leaves a login pending. TIMHelper answers 2 and reports
        // not logged in until the looper runs.
        TUIKit.login("2", "sig", null)
        assertEquals(2, loginCode())
        assertFalse(TIMHelper.imIsLogin())
        idle()
        assertTrue(TIMHelper.imIsLogin())

        // IM still holds user 2's session: the app and IM are logged out, so user 1 can log in next
        StandIn.loginAs("1")
        assertEquals(-2, loginCode())
        assertEquals("", UserManager.getUserId())
        // Idling lets the IM logout finish before user 1 tries again.
        idle()
        StandIn.loginAs("1")
        assertEquals(1, loginCode())

        // a user the server does not know gets no token
        TIMHelper.logout()
        UserManager.cacheUserInfo(UserLogin().apply { uid = "99"; token = "unknown" })
        // An unknown uid answers -1 and IM stays logged out.
        assertEquals(-1, loginCode())
        assertFalse(TIMHelper.imIsLogin())

        // exitToLoginPage starts login from the top activity, so one is built first; it also
        // clears the app user.
        val top = Robolectric.buildActivity(PersonalActivity2::class.java).setup().get()
        TIMHelper.exitToLoginPage()
        assertEquals(LoginActivity::class.java.name, shadowOf(top).nextStartedActivity.component!!.className)
        assertEquals("", UserManager.getUserId())
    }

    @Test
    fun friendsGroupsAndProfileChangeTheImState() {
        imLoginAs("1")
        val answers = mutableListOf<String>()
        val listener = object : EventListener {
            override fun success(data: String) { answers += "ok $data" }
            override fun failed(msg: String?) { answers += "failed $msg" }
        }
        TIMHelper.applyGroup("g7", listener)
        StandIn.until { answers.size == 1 }
        // Joining the same group twice: the second attempt fails, and the SDK's code and text are
        // passed through to failed.
        TIMHelper.applyGroup("g7", listener)
        StandIn.until { answers.size == 2 }
        assertEquals(listOf("ok g7", "failed Error code = 10013, desc = already group member"), answers)

        // The friend is added through the SDK so that delFriend has someone to remove.
        im<V2TIMFriendOperationResult> { V2TIMManager.getFriendshipManager().addFriend("5", it) }
        assertEquals(listOf("5"), im<List<String>> { V2TIMManager.getFriendshipManager().getFriendList(it) })
        TIMHelper.delFriend("5", listener)
        StandIn.until { answers.size == 3 }
        assertEquals("ok 5", answers[2])
        assertEquals(emptyList<String>(), im<List<String>> { V2TIMManager.getFriendshipManager().getFriendList(it) })

        val messages = V2TIMManager.getMessageManager()
        // A sent message gives delChatHistory something to clear; afterward the history for "4" is
        // empty.
        im<V2TIMMessage> { messages.sendMessage(messages.createTextMessage("hi"), "4", it) }
        var cleared = false
        TIMHelper.delChatHistory("4", object : V2TIMCallback {
            override fun onSuccess() { cleared = true }
            override fun onError(code: Int, desc: String) {}
        })
        StandIn.until { cleared }
        assertEquals(0, im<List<V2TIMMessage>> { messages.getC2CHistoryMessageList("4", 20, null, it) }.size)

        // setAvatar takes named optional arguments and sends only the ones given. The second call
        // changes the face URL and keeps the nickname and birthday from the first.
        TIMHelper.setAvatar(nickName = "Lily Q", birth = "1990-05-12")
        StandIn.until { TUIKitConfigs.getConfigs().generalConfig.userNickname == "Lily Q" }
        TIMHelper.setAvatar(iconUrl = "a9.png")
        StandIn.until { TUIKitConfigs.getConfigs().generalConfig.userFaceUrl == "a9.png" }
        val me = im<List<V2TIMUserFullInfo>> { V2TIMManager.getInstance().getUsersInfo(listOf("1"), it) }[0]
        // The birth "1990-05-12" is stored as the number 19900512, and the signature stays null.
        assertEquals(listOf("a9.png", "Lily Q", 19900512L, null), listOf(me.faceUrl, me.nickName, me.birthday, me.selfSignature))

        TIMHelper.logout()
        TIMHelper.delFriend("5", listener)
        StandIn.until { answers.size == 4 }
        // After IM logout, delFriend reports a null message while the SDK's error appears as a
        // toast.
        assertEquals("failed null", answers[3])
        assertEquals("Error code = 6014, desc = sdk not logged in", lastToast())
    }

    // Reads form_goldcoin for the arguments "1" and "0". The bean arrives through the listener and
    // is awaited before it is read.
    private fun coins(): Int {
        var bean: IMC2CAudioVideoCoinBean? = null
        IMCommonUtil.requestAudioVideoCoin("1", "0", object : AnyListener {
            override fun result(obj: Any?) { bean = obj as IMC2CAudioVideoCoinBean }
        })
        StandIn.until { bean != null }
        return bean!!.form_goldcoin.toInt()
    }

    @Test
    fun giftsAndGreetingsArePaidAtTheServerBehindTheRealNameGate() {
        imLoginAs("2")
        val before = coins()
        val answers = mutableListOf<String>()
        val callback = object : IUIKitCallBack {
            override fun onSuccess(data: Any?) { answers += "ok" }
            override fun onError(module: String?, code: Int, desc: String?) { answers += "$module $code $desc" }
        }
        // An empty first argument fails with "toid空" and a null third with "id空", both with code
        // -1, and both answer before the two server calls. Those two answer in either order: one
        // succeeds and one fails with "礼物不存在".
        TIMHelper.sendGiftMessage("", callback, "1", "1")
        TIMHelper.sendGiftMessage("1", callback, null, "1")
        TIMHelper.sendGiftMessage("1", callback, "1", "2")
        TIMHelper.sendGiftMessage("1", callback, "9", "1")
        StandIn.until { answers.size == 4 }
        assertEquals(listOf("gift -1 toid空", "gift -1 id空"), answers.take(2))
        assertEquals(setOf("ok", "gift -1 礼物不存在"), answers.drop(2).toSet())
        // Only the gift that succeeded is charged, 40 coins; a balance of 1000 would become 960.
        assertEquals(before - 40, coins())

        val greeted = mutableListOf<String>()
        val greeting = object : V2TIMCallback {
            override fun onSuccess() { greeted += "ok" }
            override fun onError(code: Int, desc: String) { greeted += "$code $desc" }
        }
        TIMHelper.accostC2C(UserInfoBean().apply { uid = "1" }, greeting)
        StandIn.until { greeted.size == 1 }
        assertEquals("ok", greeted[0])
        // The greeting costs 10 more, for 50 in all.
        assertEquals(before - 50, coins())

        // Mia is a woman without real name: neither goes out
        StandIn.loginAs("3")
        val miaCoins = coins()
        TIMHelper.sendGiftMessage("2", callback, "1", "1")
        TIMHelper.accostC2C(UserInfoBean().apply { uid = "2" }, greeting)
        StandIn.until { greeted.size == 2 }
        // For user 3 the greeting fails with "1 " (code 1, empty text), the gift gives no answer
        // at all (answers stays at 4), and no coins are taken.
        assertEquals("1 ", greeted[1])
        assertEquals(4, answers.size)
        assertEquals(miaCoins, coins())
    }

    @Test
    fun toC2CCallTakesTheServersBranch() {
        // Camera and microphone are granted so the call is not stopped at the permission step.
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        imLoginAs("2")
        val top = Robolectric.buildActivity(PersonalActivity2::class.java).setup().get()
        fun callTo(video: Boolean, uid: String, name: String) {
            // The toast record is reset before each try, so the wait ends on this call's own toast
            // or started activity.
            ShadowToast.reset()
            TIMHelper.toC2CCall(video, uid, name, "")
            StandIn.until { ShadowToast.shownToastCount() > 0 || app.peekNextStartedActivity() != null }
        }

        callTo(true, "3", "Mia")
        // With no intimacy with Mia, a toast refuses the call and no screen starts.
        assertEquals("和Mia还没有亲密度，送份礼物再通话吧", lastToast())

        val before = coins()
        callTo(true, "1", "Lily")
        val video = app.nextStartedActivity
        assertEquals(TRTCVideoCallActivity::class.java.name, video.component!!.className)
        // coinEnough carries the server's answer about the caller's coins.
        assertEquals(ENUM_CALL_COIN_ENOUGH.TYPE_COIN_ENOUGH_YES, video.getSerializableExtra("coinEnough"))
        val call = Robolectric.buildActivity(TRTCVideoCallActivity::class.java, video).setup()
        // The call screen's first content child shows the callee's name and uid.
        val shown = (call.get().findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text
        assertTrue(shown.contains("Lily (1)"))
        // The started video call charges 40 coins.
        StandIn.until { coins() == before - 40 }
        callTo(false, "1", "Lily")
        // A second call while the video call is still open is refused with call_failed_not_speed.
        assertEquals(top.getString(com.tencent.qcloud.meet_tim.uikit.R.string.call_failed_not_speed), lastToast())

        call.get().finish()
        call.pause().stop().destroy()
        // Once the call activity is finished and destroyed, the audio call is retried until a
        // screen starts.
        StandIn.until {
            callTo(false, "1", "Lily")
            app.peekNextStartedActivity() != null
        }
        assertEquals(TRTCAudioCallActivity::class.java.name, app.nextStartedActivity.component!!.className)

        imLoginAs("4") // Jack has no coins for Mia
        TIMHelper.toC2CCall(true, "3", "Mia", "")
        // User 4 is short of coins: a dialog with tv_agreement_select appears on the top activity
        // and no call screen starts.
        StandIn.until { top.window.decorView.findViewById<android.view.View>(UR.id.tv_agreement_select) != null }
        assertNull(app.peekNextStartedActivity())
    }

    @Test
    fun toChatC2COpensTheChatWithThatUserButNotWithOneself() {
        UserManager.clear()
        UserManager.cacheUserInfo(UserLogin().apply { uid = "1" })
        // A chat with the cached user's own uid starts nothing.
        TIMHelper.toChatC2C(UserInfoBean().apply { uid = "1" }, null)
        assertNull(app.nextStartedActivity)

        TIMHelper.toChatC2C(UserInfoBean().apply { uid = "5"; nickname = "Amy" }, null)
        val intent = app.nextStartedActivity
        assertEquals(ChatActivity::class.java.name, intent.component!!.className)
        // The chatInfo extra carries the peer's id, and the chat shows the peer's nickname in its
        // title.
        assertEquals("5", (intent.getSerializableExtra("chatInfo") as ChatInfo).id)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        assertEquals("Amy", chat.findViewById<TextView>(com.tencent.qcloud.meet_tim.uikit.R.id.tv_user_name).text)
    }
}
