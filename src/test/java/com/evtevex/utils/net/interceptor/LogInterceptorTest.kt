/*
 * Sends an 8000-character img through checkUpload and checks the http_log lines for that call,
 * from the request URL to the line with the finish marker. Each line must stay within the chunk
 * limit, and together the lines must hold both the request's img and the echoed data in full,
 * while the listener still receives the whole body.
 */
package com.evtevex.utils.net.interceptor

import com.evtevex.utils.inter.AnyListener2
import com.evtevex.utils.net.NetCommon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import standin.StandIn

@RunWith(RobolectricTestRunner::class)
class LogInterceptorTest {
    @Test
    fun logsRequestAndResponseInChunksAndLeavesTheBodyReadable() {
        StandIn.server
        ShadowLog.clear()
        val img = "x".repeat(8000)
        var back: String? = null
        NetCommon.checkUpload(img, object : AnyListener2<String> { override fun result(str: String?) { back = str } })
        StandIn.until { back != null }
        assertEquals(img, back)
        val chunks = ShadowLog.getLogsForTag("http_log").map { it.msg }
        val start = chunks.indexOfFirst { "api/voice/room_upimg" in it }
        val mine = chunks.subList(start, chunks.indexOfFirst { "完成" in it } + 1)
        // 3072 + 2 allows one full chunk plus the two-character " \n" prefix that the join below
        // strips.
        assertTrue(mine.all { it.length <= 3072 + 2 })
        // Removing each prefix before joining rebuilds the text the chunks were cut from, so
        // counts span chunk borders.
        val text = mine.joinToString("") { it.removePrefix(" \n") }
        assertEquals(16000, text.count { it == 'x' }) // the request's img and the response's data, whole
        assertTrue("img=x" in text && "\"data\":\"x" in text)
    }
}
