/*
 * Mutable chat fields, with type 0 and the rest null by default; being Serializable, it fails to
 * serialize if a set field's value is not itself Serializable.
 */
package com.tencent.qcloud.meet_tim.uikit.modules.chat.base

import com.evtevex.utils.bean.UserInfoBean
import com.tencent.qcloud.meet_tim.uikit.modules.conversation.base.DraftInfo
import java.io.Serializable

class ChatInfo : Serializable {
    var type = 0
    var groupType: String? = null
    var id: String? = null
    var chatName: String? = null
    var draft: DraftInfo? = null
    var mUserInfoBean: UserInfoBean? = null
}
