/*
 * A one-to-one chat screen. It takes the chat from the chatInfo extra, or builds a C2C chat from
 * the uid extra, and titles it with the chat name or the id. It loads the latest 20 messages into
 * the message layout. The send button sends the trimmed input text and adds each sent message to
 * the layout. Errors from either call are only toasted.
 */
package com.tencent.qcloud.meet_tim.chat

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.EncodeUtils
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.meet_tim.TIMHelper
import com.tencent.qcloud.meet_tim.chat_custom_tips_system.ChatCustomTipSystemMessageInfo
import com.tencent.qcloud.meet_tim.chat_dynamic.ChatCustomDynamicMessageInfo
import com.tencent.qcloud.meet_tim.uikit.databinding.ChatLayoutBinding
import com.tencent.qcloud.meet_tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.meet_tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.meet_tim.uikit.utils.ToastUtil

/** The C2C chat with the "chatInfo" extra's user (or the "uid" extra of a chat URL) and its history. */
class ChatActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ChatLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val chatInfo = intent.getSerializableExtra("chatInfo") as ChatInfo?
            ?: ChatInfo().apply { type = V2TIMConversation.V2TIM_C2C; id = intent.getStringExtra("uid") }
        val name = chatInfo.chatName ?: chatInfo.id
        binding.chatTitleBar.setTitle(name)
        binding.tvUserName.text = name
        val messages = V2TIMManager.getMessageManager()
        // A null last message starts from the newest; the SDK lists newest first, so reversing
        // puts the oldest at the top.
        messages.getC2CHistoryMessageList(chatInfo.id, 20, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(list: List<V2TIMMessage>) {
                // Messages that toMessageInfo cannot map are left out.
                binding.chatMessageLayout.setMessages(list.reversed().mapNotNull(::toMessageInfo))
            }

            override fun onError(code: Int, desc: String?) {
                ToastUtil.toastShortMessage(desc)
            }
        })
        val input = binding.chatInputLayout.input
        binding.chatInputLayout.send.setOnClickListener {
            val text = input.text.toString().trim()
            // Blank or whitespace-only input sends nothing.
            if (text.isEmpty()) return@setOnClickListener
            messages.sendMessage(messages.createTextMessage(text), chatInfo.id, object : V2TIMValueCallback<V2TIMMessage> {
                override fun onSuccess(msg: V2TIMMessage) {
                    // Cleared only after the send succeeds, so a failed text stays for another
                    // try.
                    input.setText("")
                    binding.chatMessageLayout.addMessage(MessageInfo(msg))
                }

                override fun onError(code: Int, desc: String?) {
                    ToastUtil.toastShortMessage(desc)
                }
            })
        }
    }

    /** A text, or a custom message by the "type" of its JSON: the centred system tip or a shared moment. */
    private fun toMessageInfo(msg: V2TIMMessage): MessageInfo? = if (msg.textElem != null) MessageInfo(msg) else
        when (runCatching { JSON.parseObject(EncodeUtils.urlDecode(String(msg.customElem.data))).getIntValue("type") }.getOrNull()) {
            // The custom data is read as text, URL-decoded and parsed as JSON. Any throw on the
            // way, such as a message with no custom element or data that is not JSON, yields null,
            // and the message is dropped.
            TIMHelper.MSG_TYPE_CHAT_CUSTOM_TIP_SYSTEM -> ChatCustomTipSystemMessageInfo(msg)
            TIMHelper.MSG_TYPE_CHAT_DYNAMIC -> ChatCustomDynamicMessageInfo(msg)
            else -> null
        }
}
