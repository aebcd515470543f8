/*
 * Renders a custom system tip as one styled, partly clickable block of text inside a chat row.
 * layoutViews turns the message's custom bytes into UTF-8 text, URL-decodes it and parses it as
 * JSON into a ChatCustomTipSystemMessage. It then picks whichever of the data or dataSelf blocks
 * carries the current user's id. That block's json_content is parsed into content items, and each
 * item is appended to a SpannableStringBuilder with a colour span, plus a click span for link
 * items, before the result is set on tvTips.
 */
package com.tencent.qcloud.meet_tim.chat_custom_tips_system

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.LogUtils
import com.tencent.qcloud.meet_tim.uikit.R
import com.tencent.qcloud.meet_tim.uikit.common.ChatCustomTipSystemMessage
import com.tencent.qcloud.meet_tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder
import com.tencent.qcloud.meet_tim.uikit.modules.message.MessageInfo
import com.evtevex.utils.bean.SystemMsgBean
import com.evtevex.utils.constant.AppConstants
import com.evtevex.utils.manager.BuryingPointManager
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.manager.UserManager

/**
 * 系统消息:Tips
 *
 */
class MessageCustomTipSystemHolder(itemView: View) : MessageBaseHolder(itemView) {

    private val tvTips: TextView = itemView.findViewById(R.id.tv_tip)


    override fun layoutViews(msg: MessageInfo, position: Int) {
        if (msg is ChatCustomTipSystemMessageInfo) {

            val customElem = msg.timMessage.customElem
            // Any failure in decoding or parsing is logged with the raw payload and yields null,
            // which hides the row further down.
            val chatCustomTipSystemMessage = try {
                val customMsg = customElem.data.toString(Charsets.UTF_8)

                val message = EncodeUtils.urlDecode(customMsg)

                JSON.parseObject(
                    message, ChatCustomTipSystemMessage::class.java
                )

            } catch (e: Exception) {
                LogUtils.wTag("MessageTopUserInfo", "invalid json: " + String(customElem.data) + " " + e.message)
                null
            }

            val myId = UserManager.getUserId()

            // The same payload holds one block per side, and the block whose uid equals the
            // current user's id is shown. If neither uid matches, realData is null and the row is
            // hidden.
            val realData = if (myId == chatCustomTipSystemMessage?.data?.uid) {
                chatCustomTipSystemMessage?.data
            } else if (myId == chatCustomTipSystemMessage?.dataSelf?.uid) {
                chatCustomTipSystemMessage?.dataSelf
            } else {
                null
            }

            if (chatCustomTipSystemMessage == null || realData == null) {
                // Holders are reused, so the row is made visible again on every successful bind.
                rootView.visibility = View.GONE
                return
            }
            rootView.visibility = View.VISIBLE


            val ssl = SpannableStringBuilder()

            // The safe call below covers a null or unparsable content list, so no text is added.
            val parseArray = try {
                JSON.parseArray(
                    realData.json_content, SystemMsgBean.ContentData::class.java
                )
            } catch (e: Exception) {
                null
            }

            parseArray?.forEach {
                try {
                    // Spans are set after the append with bounds taken before it. For example,
                    // with 5 chars already built and text "Open", the spans cover 5 to 9.
                    val start = ssl.length

                    val end = start + (it.text?.length ?: 0)

                    ssl.append(it.text)

                    when (it.type) {
                        //跳转链接
                        "1" -> {
                            // A ClickableSpan only gets taps because the movement method is set
                            // further down.
                            ssl.setSpan(object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    // A tracking point is recorded only when the url contains one
                                    // of these activity names. The route is opened either way.
                                    if (it.url?.contains("VipActivity") == true) {
                                        BuryingPointManager.basePoint("u_VIP_Source", 1, "2")
                                    } else if (it.url?.contains("SalableCardActivity") == true) {
                                        BuryingPointManager.basePoint("u_Chat_card_Source", 1, "1")
                                    }

                                    RouterManager.openUrlActivity(it.url)
                                }
                            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                            ssl.setSpan(
                                ForegroundColorSpan(
                                    when (AppConstants.pName()) {
                                        AppConstants.MAJIA.SEARCHLOVE -> {
                                            ContextCompat.getColor(itemView.context, R.color.c_ffb413)
                                        }

                                        AppConstants.MAJIA.COMEMEET -> {
                                            ContextCompat.getColor(itemView.context, R.color.black)
                                        }

                                        else -> {
                                            ContextCompat.getColor(itemView.context, R.color.c_yf_theme)
                                        }
                                    }
                                ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        else -> {
                            ssl.setSpan(
                                ForegroundColorSpan(
                                    when (AppConstants.pName()) {
                                        AppConstants.MAJIA.SEARCHLOVE -> {
                                            ContextCompat.getColor(itemView.context, R.color.c_ccc)
                                        }

                                        else -> {
                                            ContextCompat.getColor(itemView.context, R.color.c_afb6c4)
                                        }
                                    }
                                ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }

                    // The line break is appended after the spans are set. Because the spans are
                    // exclusive at both ends, the break takes no colour or click, and the next
                    // item starts on a new line.
                    if (it.type1 == "1") {
                        ssl.append("\r\n")
                    }

                } catch (_: Exception) {
                }

            }

            // Without LinkMovementMethod, a TextView does not send touches to its ClickableSpans.
            tvTips.movementMethod = LinkMovementMethod.getInstance()

            tvTips.text = ssl
        }
    }
}
