/*
 * Checks the beans kept in SPUtils preferences: setting flags survive another save, SpCupidBean
 * answers per uid and per kind of time, stored beans reload and clear, and image URLs gain a
 * prefix and a size suffix.
 */
package com.evtevex.utils.bean

import android.os.Parcel
import com.blankj.utilcode.util.SPUtils
import com.evtevex.utils.constant.SpKeyConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalSettingSpTest {
    /**
     * Each test starts from empty preferences, so no saved value leaks between tests.
     */
    @Before
    fun clearPreferences() = SPUtils.getInstance().clear()

    @Test
    fun savedFlagsSurviveARewriteOfAnotherFlag() {
        assertFalse(LocalSettingSp.getLocalSpBean().msgAudioNewMessage)
        LocalSettingSp.initDefaultMsgWarning()
        // Saving one flag rewrites the stored bean, yet the two alert flags set by
        // initDefaultMsgWarning survive.
        LocalSettingSp.saveWriteOff(true)
        val bean = LocalSettingSp.getLocalSpBean()
        assertTrue(bean.isWriteOff)
        assertTrue(bean.msgAudioNewMessage && bean.msgVibrationNewMessageOnline)
    }

    @Test
    fun cupidTimesAnswerTheLatestOfEachKindForTheirOwnUid() {
        // With nothing stored, every time query answers 0.
        assertEquals(0L, SpCupidBean.getLastForegroundTime("7"))
        SpCupidBean.save(SpCupidBean().apply {
            mCupidTime = arrayListOf(SpCupidBean.CupidTime("1", "7", 100), SpCupidBean.CupidTime("1", "7", 90),
                SpCupidBean.CupidTime("3", "7", 120), SpCupidBean.CupidTime("2", "8", 500))
        })
        // Of uid 7's two type "1" entries, 100 and 90, the answer is 100.
        assertEquals(100L, SpCupidBean.getLastLoginTime("7"))
        // Uid 8's type "2" entry at 500 does not count for 7, so 7 has no open-app time and
        // todayOpen is false.
        assertEquals(0L, SpCupidBean.getLastOpenAppTime("7"))
        assertEquals(120L, SpCupidBean.getLastForegroundTime("7"))
        assertFalse(SpCupidBean.todayOpen("7"))

        SpCupidBean.saveOpenApp("7")
        SpCupidBean.saveLogout("7")
        SpCupidBean.saveCloseApp("7")
        SpCupidBean.saveToForegroundActivity("8")
        val now = System.currentTimeMillis() / 1000
        // Times are stored in seconds, so the new open-app time lies within the last two seconds.
        assertTrue(SpCupidBean.getLastOpenAppTime("7") in now - 2..now)
        // Uid 7's foreground time moves from 120 to the new time, though the only new foreground
        // entry belongs to uid 8.
        assertEquals(SpCupidBean.getLastOpenAppTime("7"), SpCupidBean.getLastForegroundTime("7"))
        assertTrue(SpCupidBean.todayOpen("7"))
        // The four saves append in call order: open app "2", logout "11", close app "22",
        // foreground "3".
        assertEquals(listOf("1", "1", "3", "2", "2", "11", "22", "3"), SpCupidBean.getCupidBean().mCupidTime.map { it.type })
        // A blank uid matches nothing and gives 0.
        assertEquals(0L, SpCupidBean.getLastLoginOrOpenAppTime(" "))
    }

    @Test
    fun storedBeansComeBackAfterAReloadAndLocalValuesClear() {
        assertNull(GiftTypeBean.getGiftTypeBean())
        GiftTypeBean().apply { types1 = arrayListOf(GiftTypeBean.Data().apply { id = "3"; name = "rose" }) }.saveOnSp()
        assertEquals("rose", GiftTypeBean.getGiftTypeBean().types1[0].name)

        LocalSpBean.saveGroupInfo("g1", "group one")
        LocalSpBean.saveImTemplate(TemplateBean())
        assertEquals("g1" to "group one", LocalSpBean.getInstance().let { it.gid to it.gName })
        // clear removes the stored bean, so the next read is null rather than an empty bean.
        LocalSpBean.clear()
        assertNull(LocalSpBean.getLocalSpBean())
    }

    @Test
    fun imageUrlsTakeTheStoredPrefixOrTheResourceOneAndASizeSuffix() {
        assertEquals("http://127.0.0.1:18765/files/a.png", InitBean.imgAddPrefix("a.png"))
        SPUtils.getInstance().put(SpKeyConfig.SP_KEY_COMMON_INIT, """{"imagePreUrl":"http://127.0.0.1:18765/img"}""")
        // The stored imagePreUrl replaces the resource prefix, a slash joins the name, and the
        // size suffix puts width 200 before height 100.
        assertEquals("http://127.0.0.1:18765/img/a.png?imageView2/0/w/200/h/100", InitBean.imgAddPrefix("a.png", 200, 100))
        // Full URLs pass through untouched, query included, and an empty name stays empty.
        assertEquals("http://h/b.png?x=1", InitBean.imgAddPrefix("http://h/b.png?x=1", 200, 100))
        assertEquals("", InitBean.imgAddPrefix("", 200, 100))

        val parcel = Parcel.obtain()
        PhotoBean("p.jpg").apply { id = "1"; uid = "7"; url = "u"; currentPosition = 4 }.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val photo = PhotoBean.CREATOR.createFromParcel(parcel)
        // id, uid, img and url cross the parcel, but currentPosition comes back 0 instead of 4.
        assertEquals(listOf("1", "7", "p.jpg", "u", "0"), listOf(photo.id, photo.uid, photo.img, photo.url, "${photo.currentPosition}"))
        assertEquals("http://127.0.0.1:18765/img/p.jpg", photo.imgUrl())
    }
}
