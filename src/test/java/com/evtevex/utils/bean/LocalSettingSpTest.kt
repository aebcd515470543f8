package com.evtevex.utils.bean

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalSettingSpTest {
    @Test
    fun savedFlagsSurviveARewriteOfAnotherFlag() {
        assertFalse(LocalSettingSp.getLocalSpBean().msgAudioNewMessage)
        LocalSettingSp.initDefaultMsgWarning()
        LocalSettingSp.saveWriteOff(true)
        val bean = LocalSettingSp.getLocalSpBean()
        assertTrue(bean.isWriteOff)
        assertTrue(bean.msgAudioNewMessage && bean.msgVibrationNewMessageOnline)
    }
}
