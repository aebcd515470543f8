/*
 * Follows the app's launch path from SplashActivity under Robolectric. It covers the agreement on
 * a fresh install, login when agreed but logged out, home when a user is cached, one-click login
 * by the device's number, and the code login screen. Each test starts from cleared Blankj
 * preferences and sets its state through key_agree, StandIn.loginAs or the telephony shadow. It
 * then launches the splash and advances the main looper's clock until a started activity appears.
 * Robolectric does not pass results between activities on its own, so the agreement dialog's
 * result is handed back with receiveResult.
 */
package com.galrilix.meet.mvvm.view.splash

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.evtevex.utils.bean.LocalSettingSp
import com.evtevex.utils.bean.SpCupidBean
import com.evtevex.utils.common.banner.BannerUtil
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.util.FNetUtils
import com.galrilix.meet.mvvm.view.login.ImprovePersonalSexInfoActivity
import com.galrilix.meet.mvvm.view.login.LoginActivity
import com.galrilix.meet.mvvm.view.main.MainActivity
import com.galrilix.meet.widget.ActivityDialogSplash
import com.gdyffs.comemeet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import shanyan.ShanyanHelper
import standin.StandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        // Read only for its side effect, before anything is launched.
        StandIn.server
        SPUtils.getInstance().clear() // Blankj keeps its preferences across tests in one JVM
    }

    /** Starts SplashActivity as the launcher does. */
    private fun launch(): Activity = Robolectric.buildActivity(
        SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /** Runs the main looper's clock on until the app starts its next screen. */
    private fun next(): Intent {
        // Each try advances the clock 100 ms and takes the next started activity. The one found is
        // kept in started so it can be returned once the wait ends.
        var started: Intent? = null
        StandIn.until {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            started = shadowOf(app).nextStartedActivity
            started != null
        }
        return started!!
    }

    private fun agreed() = SPUtils.getInstance().put("key_agree", true)

    private fun devicePhone(number: String) {
        // The phone state permission is granted before the number is set, so the app is allowed to
        // read the line number.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setLine1Number(number)
    }

    /** Fresh install: the agreement screen opens for result 100; agreeing stores key_agree and the device id, then the login screen opens. */
    @Test
    fun freshInstallAgreesThenReachesLogin() {
        val splash = launch()
        // The agreement dialog is the first screen the splash starts.
        assertEquals(ActivityDialogSplash::class.java.name, next().component!!.className)
        val ask = shadowOf(splash).nextStartedActivityForResult
        assertEquals(100, ask.requestCode)
        // The dialog is built from the same intent the splash sent, so it sees whatever the splash
        // put into it.
        val dialog = Robolectric.buildActivity(ActivityDialogSplash::class.java, ask.intent).setup().get()
        dialog.findViewById<View>(R.id.tvAgree).performClick()
        assertTrue(dialog.isFinishing)
        assertTrue(SPUtils.getInstance().getBoolean("key_agree"))

        // Passes the dialog's own result code back to the splash, which then goes on to login.
        shadowOf(splash).receiveResult(ask.intent, shadowOf(dialog).resultCode, null)
        assertEquals(LoginActivity::class.java.name, next().component!!.className)
        // Agreeing stores a device id under key_oaid or key_imei; the test does not fix which one.
        assertTrue(SPUtils.getInstance().contains("key_oaid") || SPUtils.getInstance().contains("key_imei"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun dissentClosesSplash() {
        val splash = launch()
        val ask = shadowOf(splash).nextStartedActivityForResult
        val dialog = Robolectric.buildActivity(ActivityDialogSplash::class.java, ask.intent).setup().get()
        dialog.findViewById<View>(R.id.tvDissent).performClick()
        shadowOf(splash).receiveResult(ask.intent, shadowOf(dialog).resultCode, null)
        // Dissent finishes the splash and leaves key_agree false.
        assertTrue(splash.isFinishing)
        assertFalse(SPUtils.getInstance().getBoolean("key_agree"))
    }

    /** Agreed and logged out: the release base URL is fetched once, the login screen opens once and splash finishes. */
    @Test
    fun agreedLoggedOutOpensLoginOnce() {
        agreed()
        val splash = launch()
        assertEquals(LoginActivity::class.java.name, next().component!!.className)
        // The flag is awaited after login has opened, so the order of the two events is not fixed
        // here.
        StandIn.until { SPUtils.getInstance().getBoolean("key_base_url_initialized") }
        assertTrue(splash.isFinishing)
        // Two more seconds of clock bring no second screen, so login is started only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** Logged in: home opens with do_init, the banners arrive from the server and the login is recorded. */
    @Test
    fun loggedInOpensHome() {
        agreed()
        StandIn.loginAs("2")
        // bannerMap is static and would keep earlier banners; clearing it means the count of 3
        // comes from this launch.
        BannerUtil.bannerMap.clear()
        launch()
        val home = next()
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertTrue(home.getBooleanExtra("do_init", false))
        // The three banners and the cupid record for uid 2 both arrive in the background, so they
        // are awaited together.
        StandIn.until { BannerUtil.bannerMap.size == 3 && SpCupidBean.getCupidBean()?.mCupidTime?.any { it.uid == "2" } == true }
    }

    /** One-click: a known number logs its user in and home opens; an unknown number registers and the sex info screen opens. */
    @Test
    fun oneClickLogsTheDevicesNumberIn() {
        agreed()
        // The device's number belongs to seed user 4, as the uid check below confirms.
        devicePhone("13800000004")
        val splash = launch() as SplashActivity
        assertEquals(MainActivity::class.java.name, next().component!!.className)
        assertEquals("4", UserManager.getUser()!!.uid)
        // the auth page's "1" (its loading shown) only hides the loader
        splash.skipToShanyanLogin(object : ShanyanHelper() {
            override fun openLoginAuth(activity: Activity, listener: AnyListener) = listener.result("1")
        }, 1)
        assertNull(shadowOf(app).nextStartedActivity)

        // Cleared again so the second launch is an agreed, logged-out device. The number is "139"
        // plus eight digits taken from the clock, so it is new to the server on each run.
        SPUtils.getInstance().clear()
        agreed()
        devicePhone("139" + (System.nanoTime() % 100000000).toString().padStart(8, '0'))
        launch()
        assertEquals(ImprovePersonalSexInfoActivity::class.java.name, next().component!!.className)
        // The newly registered user has sex "0", and the sex info screen opens.
        assertEquals("0", UserManager.getUserLogin()!!.sex)
    }

    private fun loginScreen(): Activity {
        agreed()
        launch()
        // LoginActivity is built from the very intent the splash started.
        return Robolectric.buildActivity(LoginActivity::class.java, next()).setup().get()
    }

    /** The login screen logs in by phone and code: home opens, the user is cached and the first login's message defaults are set. */
    @Test
    fun loginScreenLogsInByCode() {
        val login = loginScreen()
        val phone = "13800000003"
        login.findViewById<EditText>(R.id.et_phone).setText(phone)
        // Asks the server for the code directly and blocks for it, through the same request loader
        // the app uses.
        val code = NetCommon.getRequestLoader().sendCode(phone).blockingFirst().data // the SMS the server sends
        login.findViewById<EditText>(R.id.et_code).setText(code)
        login.findViewById<View>(R.id.tv_login).performClick()
        assertEquals(MainActivity::class.java.name, next().component!!.className)
        assertEquals("3", UserManager.getUser()!!.uid)
        // msgAudioNewMessage turning true marks that the first login's message defaults were
        // stored.
        StandIn.until { LocalSettingSp.getLocalSpBean().msgAudioNewMessage }
        assertTrue(login.isFinishing)
    }

    /** utilcode's toasts show their text in their own view. */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun loginScreenShowsRefusalsAndStays() {
        val login = loginScreen()
        // Asking for a code with the phone field empty is refused for the phone format.
        login.findViewById<View>(R.id.tv_send_code).performClick()
        StandIn.until { toast() == "手机号格式错误" }
        login.findViewById<EditText>(R.id.et_phone).setText("13800000003")
        // A wrong code is refused by toast. The screen stays open and no login is cached.
        login.findViewById<EditText>(R.id.et_code).setText("x")
        login.findViewById<View>(R.id.tv_login).performClick()
        StandIn.until { toast() == "验证码错误" }
        assertFalse(login.isFinishing)
        assertNull(UserManager.getUserLogin())
    }
}
