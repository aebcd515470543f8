/*
 * Checks that the shared-moment row lays out by who is viewing. One message, created while 5 is
 * current, is bound in a fresh holder once as 5 and once as 1. As 5 the row aligns right and hides
 * the left avatar, and tapping the content opens the first item's url with its query as an extra.
 * As 1 it aligns left and shows the avatar, and tapping the avatar opens a profile with the
 * sender's uid and the nickname set at the start.
 */
package com.tencent.qcloud.meet_tim.chat_dynamic

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evtevex.utils.bean.UserInfoBean
import com.galrilix.meet.mvvm.view.main.user_detail.PersonalActivity2
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.meet_tim.TIMHelper
import com.tencent.qcloud.meet_tim.imLoginAs
import com.tencent.qcloud.meet_tim.uikit.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIn

@RunWith(RobolectricTestRunner::class)
class MessageCustomDynamicHolderTest {
    @Test
    fun ownMomentsAlignRightOthersLeftWithAnAvatarOpeningTheProfile() {
        imLoginAs("5")
        // The nickname reaches the UIKit config only after the looper runs, hence the wait on the
        // next line.
        TIMHelper.setAvatar(nickName = "Ann")
        StandIn.until { com.tencent.qcloud.meet_tim.uikit.config.TUIKitConfigs.getConfigs().generalConfig.userNickname == "Ann" }
        val json = """{"type":100013,"data":{"json_content":"[{\"imgurl\":\"m1.png\",\"url\":\"yffs://meet.com/YFFS/PersonalActivity2?moment=11\"},{\"url\":\"x\"}]","content":"Hiking today"}}"""
        val message = V2TIMManager.getMessageManager().createCustomMessage(json.toByteArray())
        val top = Robolectric.buildActivity(PersonalActivity2::class.java).setup().get()
        fun show(): LinearLayout {
            // A new holder per call, so nothing from the first binding carries into the second.
            val holder = MessageCustomDynamicHolder(LayoutInflater.from(top).inflate(R.layout.message_adapter_item_dynamic, null))
            holder.layoutViews(ChatCustomDynamicMessageInfo(message), 0)
            return holder.itemView as LinearLayout
        }

        val own = show()
        assertEquals("Hiking today", own.findViewById<TextView>(R.id.tv_dyna_alert_text).text)
        // Masked because gravity can also carry vertical bits.
        assertEquals(Gravity.RIGHT, own.gravity and Gravity.HORIZONTAL_GRAVITY_MASK)
        assertEquals(View.GONE, own.findViewById<View>(R.id.left_user_icon_view).visibility)
        own.findViewById<View>(R.id.cl_dynamic_content).performClick()
        assertEquals("11", shadowOf(top).nextStartedActivity.getStringExtra("moment"))

        imLoginAs("1")
        val other = show()
        assertEquals(Gravity.LEFT, other.gravity and Gravity.HORIZONTAL_GRAVITY_MASK)
        val avatar = other.findViewById<View>(R.id.left_user_icon_view)
        assertEquals(View.VISIBLE, avatar.visibility)
        avatar.performClick()
        // The profile gets a UserInfoBean for the sender, 5, with the nickname Ann set above.
        val profile = shadowOf(top).nextStartedActivity.getSerializableExtra("userInfoBean") as UserInfoBean
        assertEquals(listOf("5", "Ann"), listOf(profile.uid, profile.nickname))
    }
}
