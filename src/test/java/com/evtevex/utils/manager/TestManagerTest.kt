/*
 * Checks TestManager's debug menu on a plain AppCompatActivity. pick opens the menu, scrolls its
 * RecyclerView row by row to read every label, then clicks the named entry. Each test then
 * inspects the intent the entry started or the state it changed. showTestView is checked once for
 * each stored server type.
 */
package com.evtevex.utils.manager

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.evtevex.utils.R
import com.evtevex.utils.bean.UserInfoBean
import com.evtevex.utils.constant.AppConstants
import com.evtevex.utils.constant.SpKeyConfig
import com.evtevex.utils.net.websocket.JWebSocketHelper
import com.galrilix.meet.mvvm.view.TestActivity
import com.galrilix.meet.mvvm.view.main.turntable.TurntableActivity
import com.galrilix.meet.mvvm.view.main.user_detail.PersonalActivity2
import com.galrilix.meet.mvvm.view.web.WebH5Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIn

@RunWith(RobolectricTestRunner::class)
class TestManagerTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Opens the debug menu and taps [label]; answers the menu's entries. */
    private fun pick(label: String): List<String> {
        TestManager.showDialog()
        shadowOf(Looper.getMainLooper()).idle()
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        fun row(i: Int): View {
            // Scrolling and idling the main looper first binds the row;
            // findViewHolderForAdapterPosition gives no holder for a position that is not laid
            // out.
            rv.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            return rv.findViewHolderForAdapterPosition(i)!!.itemView
        }
        val labels = (0 until rv.adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.tv).text.toString() }
        row(labels.indexOf(label)).performClick()
        return labels
    }

    /**
     * Removes and returns the oldest recorded started intent, so a check made right after its pick
     * sees that pick's intent.
     */
    private fun started(): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun theMenuListsItsEntriesAndEachOpensTheScreenItNames() {
        assertEquals(listOf("activity_test", "下载七牛", "ip Test", "大转盘", "崩溃测试", "重连socket", "断开socket", "通知测试1",
            "通知测试2", "高德", "dialog", "h5_test", "同性别男", "清除日志缓存", "测试跳转"), pick("activity_test"))
        assertEquals(TestActivity::class.java.name, started().component!!.className)
        pick("大转盘")
        assertEquals(TurntableActivity::class.java.name, started().component!!.className)
        pick("h5_test")
        assertEquals(WebH5Activity::class.java.name to "app/inviteuser/index.html", started().let { it.component!!.className to it.getStringExtra("url") })
        pick("测试跳转")
        assertEquals("5", started().getStringExtra("uid"))
        pick("同性别男")
        assertEquals(PersonalActivity2::class.java.name to "718",
            started().let { it.component!!.className to it.getParcelableExtra<UserInfoBean>("userInfoBean")!!.uid })
        pick("dialog")
        assertNotNull(activity.findViewById<View>(R.id.tv_follow))
    }

    @Test
    fun theToolEntriesActOnTheSocketCachesAndCrash() {
        pick("断开socket")
        // The entry toggles forceClose: the first pick sets it and the second clears it.
        assertTrue(JWebSocketHelper.forceClose)
        pick("断开socket")
        assertFalse(JWebSocketHelper.forceClose)

        // A log file is written first so its removal shows that the clearing entry ran.
        val log = LogManager.logFile(LogManager.LOG_TYPE.TENCENT).apply { parentFile!!.mkdirs(); writeText("old") }
        pick("清除日志缓存")
        assertFalse(log.exists())

        StandIn.server
        SPUtils.getInstance().remove(SpKeyConfig.SP_KEY_COMMON_INIT) // the pack comes from base_url_qiniu
        // Deleting the resource file first makes a non-zero length evidence of a fresh download.
        CacheManager.momoResourceFile().delete()
        pick("下载七牛")
        StandIn.until { CacheManager.momoResourceFile().length() > 0 }

        // The crash entry's ArithmeticException propagates out of the click into pick.
        assertThrows(ArithmeticException::class.java) { pick("崩溃测试") }
    }

    @Test
    fun theServerLabelShowsForTheDevelopServersOnly() {
        val label = TextView(activity)
        // develop shows "dev_server", develop_local shows "local_host", and release hides the
        // label.
        val shown = listOf("develop", "develop_local", "release").map {
            SPUtils.getInstance().put(AppConstants.KEY_SERVER_TYPE, it)
            TestManager.showTestView(label)
            if (label.visibility == View.VISIBLE) label.text.toString() else "gone"
        }
        assertEquals(listOf("dev_server", "local_host", "gone"), shown)
        // Removed so that later tests do not see the stored server type.
        SPUtils.getInstance().remove(AppConstants.KEY_SERVER_TYPE)
    }
}
