/*
 * Calls each listener-based NetCommon request as a chosen user and checks what the listener hands
 * on, first for answers the server accepts and then for refusals. The helpers turn a callback into
 * a return value by waiting until the listener has fired. The refusal test also follows
 * applyWechating's -8 path into SettingWechatActivity. It then checks that a net error on the
 * photo-refusal listener closes the progress dialog.
 */
package com.evtevex.utils.net

import android.app.Activity
import android.os.Looper
import com.evtevex.utils.bean.GuardDialogBean
import com.evtevex.utils.bean.ImQmInfo
import com.evtevex.utils.bean.WxBean
import com.evtevex.utils.dialog.DialogMaker
import com.evtevex.utils.gift.bean.GiftCategoryEntity
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.inter.AnyListener2
import com.galrilix.meet.mvvm.view.main.per.setting.SettingWechatActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import standin.StandIn
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class NetListenersTest {
    /**
     * Private sentinel compared by identity, so a listener that hands on null still counts as
     * having answered.
     */
    private val unset = Any()

    /** Starts a call with a listener and waits for the one result it hands on. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> result(start: (AnyListener2<T>) -> Unit): T? {
        var got: Any? = unset
        start(object : AnyListener2<T> { override fun result(str: T?) { got = str } })
        // Because the wait compares against unset with !==, a null result ends it just as a value
        // does.
        StandIn.until { got !== unset }
        return got as T?
    }

    /**
     * Adapts an AnyListener call to result by forwarding each answer to the AnyListener2 that
     * result built.
     */
    private fun any(start: (AnyListener) -> Unit): Any? =
        result<Any> { l -> start(object : AnyListener { override fun result(str: Any?) = l.result(str) }) }

    @Test
    fun eachListenerHandsOnWhatTheServerAnswers() {
        StandIn.loginAs("2")
        assertEquals(true, result<Boolean> { NetCommon.applyMissionWhite(it) })
        val guard = result<GuardDialogBean> { NetCommon.applyGuard("1", 1, it) }!!
        assertEquals(listOf("1", "守护成功", "200"), listOf(guard.uid, guard.title, guard.price))
        assertEquals(true, result<Boolean> { NetCommon.applyWechating("1", it) })
        val wx = result<WxBean> { NetCommon.applyWechat("1", it) }!!
        assertEquals("lily_wx" to "1", wx.wechat to wx.status)
        // Type 1 with empty ids answers the gift list. The cast is unchecked, so only the mapped
        // ids test the element type.
        @Suppress("UNCHECKED_CAST")
        val gifts = any { NetCommon.askGift(1, "", "", it) } as List<GiftCategoryEntity.GiftEntity>
        assertEquals(listOf("1", "2"), gifts.map { it.id })
        // Type 2 with a uid and a gift id answers 1 instead of a list.
        assertEquals(1, any { NetCommon.askGift(2, "1", "1", it) })
        assertEquals("1", any { NetCommon.blacklistDel("4", it) })
        assertEquals("3", result<String> { NetCommon.imNextProfitUser("1", it) })

        StandIn.loginAs("1")
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "private.png")
        // A 40 by 30 PNG is written to cacheDir so the send has a real image whose size can be
        // read.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo)
        ShadowLog.clear()
        val sent = result<ImQmInfo?> { NetCommon.imPrivatePhotoSend(photo.path, "2", false, false, "50", it) }!!
        assertEquals(photo.path, sent.photo)
        // The upload request is logged under http_log with w and h taken from the image, 40 and 30
        // here.
        assertTrue(ShadowLog.getLogsForTag("http_log").any { "api/Ask/ask_photo" in it.msg && "&w=40&h=30" in it.msg })
        StandIn.loginAs("2")
        // User 2 refuses the photo by the msg_id the send returned and gets "1".
        assertEquals("1", result<String> { l -> NetCommon.imPrivatePhotoPayRefusePhoto(sent.msg_id) { l.result(it) } })
    }

    @Test
    fun refusalsTakeTheListenersFailurePaths() {
        StandIn.loginAs("3") // Mia has no WeChat of her own: "-8" sends her to set it first
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var wechating: Boolean? = null
        NetCommon.applyWechating("2", object : AnyListener2<Boolean> { override fun result(str: Boolean?) { wechating = str } })
        // The listener is not called on this path, so the test waits for the started activity
        // instead.
        StandIn.until { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SettingWechatActivity::class.java.name, next.component!!.className)
        // Each default is the opposite of the expected value, so a missing extra fails the check.
        assertEquals(false to true, next.getBooleanExtra("isEdit", true) to next.getBooleanExtra("fromApply", false))
        assertNull(wechating)

        // The unknown uid 999 makes each listener hand on null or "-1".
        assertNull(result<GuardDialogBean> { NetCommon.applyGuard("999", 2, it) })
        assertNull(result<WxBean> { NetCommon.applyWechat("999", it) })
        assertNull(any { NetCommon.askGift(2, "999", "1", it) })
        assertEquals("-1", any { NetCommon.blacklistDel("999", it) })
        assertEquals("-1", result<String> { l -> NetCommon.imPrivatePhotoPayRefusePhoto("P0") { l.result(it) } })
        // A progress dialog is shown by hand so that the listener's onNetError can be seen to
        // close it.
        DialogMaker.showProgressDialog(activity)
        ImPrivatePhotoPayRefusePhotoListener("P0", null).onNetError()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        ShadowLog.clear()
        var checked: String? = null
        // An empty img draws a -1 from the server, which checkUpload does not pass on.
        NetCommon.checkUpload("", object : AnyListener2<String> { override fun result(str: String?) { checked = str } })
        // Seeing the request logged does not mean the answer has arrived, so the test sleeps and
        // then drains the main looper before asserting that nothing came back.
        StandIn.until { ShadowLog.getLogsForTag("http_log").any { "api/voice/room_upimg" in it.msg } }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(checked) // the server's "-1" is dropped
    }
}
