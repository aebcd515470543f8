/*
 * Wraps a shared-moment message and parses its custom data as JSON once, at construction.
 */
package com.tencent.qcloud.meet_tim.chat_dynamic

import com.alibaba.fastjson.JSON
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.meet_tim.uikit.modules.message.MessageInfo

/** A moment shared in the chat: the "data" object of the custom message's JSON. */
class ChatCustomDynamicMessageInfo(timMessage: V2TIMMessage) : MessageInfo(timMessage) {
    /**
     * Without a "data" object, both fields of Data stay null.
     */
    val data: Data = JSON.parseObject(String(timMessage.customElem.data)).getObject("data", Data::class.java) ?: Data()

    class Data {
        var json_content: String? = null
        var content: String? = null
    }
}
