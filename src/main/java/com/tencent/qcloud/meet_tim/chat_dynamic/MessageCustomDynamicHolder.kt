/*
 * Binds a dynamic-notification chat message. The first item of the message's json_content list
 * supplies the thumbnail and the link that opens when the content area is tapped, and data.content
 * supplies the text. The row is then aligned by sender: own messages go right with no avatar,
 * while others go left with the sender's avatar, which opens that user's profile.
 */
package com.tencent.qcloud.meet_tim.chat_dynamic

import android.view.Gravity
import android.view.View
import com.alibaba.fastjson.JSON
import com.tencent.qcloud.meet_tim.uikit.component.picture.imageEngine.impl.GlideEngine
import com.tencent.qcloud.meet_tim.uikit.databinding.MessageAdapterItemDynamicBinding
import com.tencent.qcloud.meet_tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder
import com.tencent.qcloud.meet_tim.uikit.modules.message.MessageInfo
import com.evtevex.utils.bean.SystemMsgBean
import com.evtevex.utils.bean.UserInfoBean
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.ui.setOnClickListener2

/**
 * 动态
 */
class MessageCustomDynamicHolder(itemView: View) : MessageBaseHolder(itemView) {

    /**
     * The binding is created on first access, so the views are looked up once per holder and not
     * on each bind.
     */
    private val binding by lazy {
        MessageAdapterItemDynamicBinding.bind(itemView)
    }

    override fun layoutViews(info: MessageInfo?, position: Int) {
        if (info is ChatCustomDynamicMessageInfo) {
            val timMessage = info.timMessage

            // Unlike the tip holder, this parse has no catch, so malformed json_content throws out
            // of layoutViews.
            val parseArray = JSON.parseArray(
                info.data.json_content, SystemMsgBean.ContentData::class.java
            )

            // Only the first item is used, for both the image and the click target. A null or
            // empty list clears both, so a reused row keeps nothing of its last message.
            if (!parseArray.isNullOrEmpty()) {
                GlideEngine.loadHeader(binding.ifvDynaImageIv, parseArray[0].imgurl, true)

                binding.clDynamicContent.setOnClickListener2 {
                    RouterManager.openUrlActivity(parseArray[0].url)
                }
            } else {
                GlideEngine.loadHeader(binding.ifvDynaImageIv, null, true)
                binding.clDynamicContent.setOnClickListener(null)
            }

            //文字
            binding.tvDynaAlertText.text = info.data.content

            // Both branches set gravity and avatar visibility, so a reused row never keeps the
            // other side's layout.
            if (info.isSelf) {
                binding.root.gravity = Gravity.RIGHT

                binding.leftUserIconView.visibility = View.GONE
            } else {
                binding.leftUserIconView.visibility = View.VISIBLE

                binding.root.gravity = Gravity.LEFT

                GlideEngine.loadHeader(binding.leftUserIconView, timMessage.faceUrl, true)

                binding.leftUserIconView.setOnClickListener2 {
                    // The profile is opened with a UserInfoBean built only from the sender's id
                    // and nickname, which are taken from the message.
                    val bean = UserInfoBean().apply {
                        uid = timMessage.userID
                        nickname = timMessage.nickName
                    }
                    RouterManager.openPersonalActivity2(bean)
                }
            }
        }
    }

}
