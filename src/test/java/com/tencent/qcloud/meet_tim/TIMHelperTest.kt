package com.tencent.qcloud.meet_tim

import android.widget.TextView
import com.evtevex.utils.bean.UserInfoBean
import com.evtevex.utils.bean.UserLogin
import com.evtevex.utils.manager.UserManager
import com.tencent.qcloud.meet_tim.chat.ChatActivity
import com.tencent.qcloud.meet_tim.uikit.modules.chat.base.ChatInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TIMHelperTest {
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @Test
    fun toChatC2COpensTheChatWithThatUserButNotWithOneself() {
        UserManager.cacheUserInfo(UserLogin().apply { uid = "1" })
        TIMHelper.toChatC2C(UserInfoBean().apply { uid = "1" }, null)
        assertNull(app.nextStartedActivity)

        TIMHelper.toChatC2C(UserInfoBean().apply { uid = "5"; nickname = "Amy" }, null)
        val intent = app.nextStartedActivity
        assertEquals(ChatActivity::class.java.name, intent.component!!.className)
        assertEquals("5", (intent.getSerializableExtra("chatInfo") as ChatInfo).id)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        assertEquals("Amy", chat.findViewById<TextView>(com.tencent.qcloud.meet_tim.uikit.R.id.tv_user_name).text)
    }
}
