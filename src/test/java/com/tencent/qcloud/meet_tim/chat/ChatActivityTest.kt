/*
 * Drives the chat screen against the test server. Two custom messages are first sent from user 5
 * to user 1, then the screen opens as user 1 on the conversation with 5. It checks the header name
 * and that each custom payload is bound by its own holder type, in sending order. A blank input
 * must send nothing, and padded text must go out trimmed and clear the box. The server history
 * then holds exactly three messages, newest first.
 */
package com.tencent.qcloud.meet_tim.chat

import android.content.Intent
import android.widget.TextView
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.meet_tim.chat_custom_tips_system.MessageCustomTipSystemHolder
import com.tencent.qcloud.meet_tim.chat_dynamic.MessageCustomDynamicHolder
import com.tencent.qcloud.meet_tim.im
import com.tencent.qcloud.meet_tim.imLoginAs
import com.tencent.qcloud.meet_tim.uikit.R
import com.tencent.qcloud.meet_tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.meet_tim.uikit.modules.chat.layout.input.InputLayout
import com.tencent.qcloud.meet_tim.uikit.modules.chat.layout.message.MessageLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandIn

@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    @Test
    fun theChatListsTheHistoryThroughTheHoldersAndSendsTypedText() {
        imLoginAs("5") // Ann writes to Lily: a system tip and a shared moment
        val messages = V2TIMManager.getMessageManager()
        // The tip holder shows whichever of data and dataSelf carries the viewer's uid, so user 1
        // will see data's single item. json_content is a JSON list held as a string, hence the
        // escaped quotes.
        val tip = """{"type":100011,"data":{"uid":"1","json_content":"[{\"text\":\"Ann greeted you\",\"type\":\"0\"}]"},"dataSelf":{"uid":"5","json_content":"[]"}}"""
        val moment = """{"type":100013,"data":{"json_content":"[{\"imgurl\":\"m1.png\",\"url\":\"\"}]","content":"Hiking today"}}"""
        // Sent in this order, so the tip takes list position 0 and the moment position 1.
        for (json in listOf(tip, moment)) im<V2TIMMessage> { messages.sendMessage(messages.createCustomMessage(json.toByteArray()), "1", it) }

        imLoginAs("1")
        val intent = Intent().putExtra("chatInfo", ChatInfo().apply { id = "5"; chatName = "Ann" })
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        assertEquals("Ann", chat.findViewById<TextView>(R.id.tv_user_name).text)
        val list = chat.findViewById<MessageLayout>(R.id.chat_message_layout)
        // History loads asynchronously, so the main looper is pumped until both rows are attached
        // as child views.
        StandIn.until { list.childCount == 2 }
        val tipHolder = list.findViewHolderForAdapterPosition(0) as MessageCustomTipSystemHolder
        assertEquals("Ann greeted you", tipHolder.itemView.findViewById<TextView>(R.id.tv_tip).text.toString())
        val momentHolder = list.findViewHolderForAdapterPosition(1) as MessageCustomDynamicHolder
        assertEquals("Hiking today", momentHolder.itemView.findViewById<TextView>(R.id.tv_dyna_alert_text).text)

        val input = chat.findViewById<InputLayout>(R.id.chat_input_layout)
        // Whitespace only must send nothing: if it sent, the history below would hold 4 messages,
        // not 3.
        input.input.setText("   ")
        input.send.performClick()
        input.input.setText(" Hello Ann ")
        input.send.performClick()
        StandIn.until { list.childCount == 3 }
        // Plain text rows use a bare TextView as their itemView, unlike the custom holders above.
        assertEquals("Hello Ann", (list.findViewHolderForAdapterPosition(2)!!.itemView as TextView).text)
        assertEquals("", input.input.text.toString())
        // A null last message starts from the newest, so index 0 is the text just sent.
        val history = im<List<V2TIMMessage>> { messages.getC2CHistoryMessageList("5", 20, null, it) }
        assertEquals(3, history.size)
        assertEquals("Hello Ann", history[0].textElem.text)
        assertTrue(history[0].isSelf)
    }
}
