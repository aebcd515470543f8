/*
 * A MessageInfo subclass with nothing added, whose class marks a message as a system tip.
 */
package com.tencent.qcloud.meet_tim.chat_custom_tips_system

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.meet_tim.uikit.modules.message.MessageInfo

class ChatCustomTipSystemMessageInfo(timMessage: V2TIMMessage) : MessageInfo(timMessage)
