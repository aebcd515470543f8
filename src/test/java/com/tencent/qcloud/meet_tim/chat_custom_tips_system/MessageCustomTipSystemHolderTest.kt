/*
 * Checks the system tip row on its own, with one inflated holder rebound to messages built from
 * JSON, as a recycled list row would be. The viewer is the uid cached in UserManager (1). The row
 * is shown only when data or dataSelf names that uid, and it then renders that entry's
 * json_content items. Broken JSON hides the row. An unreadable item list leaves it with empty
 * text. A valid message bound afterwards must make the row visible again.
 */
package com.tencent.qcloud.meet_tim.chat_custom_tips_system

import android.graphics.Color
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.evtevex.utils.bean.UserLogin
import com.evtevex.utils.manager.UserManager
import com.galrilix.meet.mvvm.view.main.user_detail.PersonalActivity2
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.meet_tim.uikit.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageCustomTipSystemHolderTest {
    @Test
    fun theTipShowsTheCurrentUsersVariantWithLinksAndHidesOtherwise() {
        UserManager.cacheUserInfo(UserLogin().apply { uid = "1" })
        val top = Robolectric.buildActivity(PersonalActivity2::class.java).setup().get()
        // one holder throughout, as the list reuses its rows
        val holder = MessageCustomTipSystemHolder(LayoutInflater.from(top).inflate(R.layout.layout_im_1v1_custom_tip, null))
        fun show(json: String): View {
            holder.layoutViews(ChatCustomTipSystemMessageInfo(V2TIMManager.getMessageManager().createCustomMessage(json.toByteArray())), 0)
            return holder.itemView
        }
        val items = """[{\"text\":\"Be VIP\",\"type\":\"1\",\"url\":\"yffs://meet.com/YFFS/VipActivity?from=tip\",\"type1\":\"1\"},{\"text\":\"to chat\",\"type\":\"0\"}]"""
        val valid = """{"type":100011,"data":{"uid":"7","json_content":"[{\"text\":\"other side\"}]"},"dataSelf":{"uid":"1","json_content":"$items"}}"""
        val view = show(valid)
        val tv = view.findViewById<TextView>(R.id.tv_tip)
        assertEquals(View.VISIBLE, view.visibility)
        // Items are joined with CRLF. "Be VIP" fills 0 to 5 and the CRLF fills 6 and 7, so "to
        // chat" starts at 8 and index 9 lies inside it: grey and unlinked, while the type 1 item
        // is black.
        assertEquals("Be VIP\r\nto chat", tv.text.toString())
        val text = tv.text as Spanned
        fun colour(at: Int) = text.getSpans(at, at + 1, ForegroundColorSpan::class.java).single().foregroundColor
        assertEquals(Color.BLACK, colour(0))
        assertEquals(top.getColor(R.color.c_afb6c4), colour(9))
        assertEquals(0, text.getSpans(9, 10, ClickableSpan::class.java).size)
        val link = text.getSpans(0, 1, ClickableSpan::class.java).single()
        assertEquals(listOf(0, 6), listOf(text.getSpanStart(link), text.getSpanEnd(link)))
        // The link starts the screen named last in the url path and passes the query pair from=tip
        // as a string extra.
        link.onClick(tv)
        val opened = shadowOf(top).nextStartedActivity
        assertEquals("VipActivity", opened.component!!.shortClassName.substringAfterLast('.'))
        assertEquals("tip", opened.getStringExtra("from"))

        // Neither uid is 1, so no variant belongs to this viewer.
        assertEquals(View.GONE, show("""{"data":{"uid":"7","json_content":"[]"},"dataSelf":{"uid":"8","json_content":"[]"}}""").visibility)
        assertEquals(View.GONE, show("not json").visibility)
        // dataSelf matches but json_content is no list; the text must be cleared, not kept from
        // the earlier bind.
        show("""{"dataSelf":{"uid":"1","json_content":"not a list"}}""")
        assertEquals("", tv.text.toString())
        // Rebinding valid content after the hides must turn the reused row back on.
        assertEquals(View.VISIBLE, show(valid).visibility)
    }
}
