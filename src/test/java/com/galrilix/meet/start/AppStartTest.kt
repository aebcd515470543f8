/*
 * Runs the app's real startup in one of four states and follows every screen it reaches. The state
 * sets preferences, the phone permission and number, or a cached user. A loop then builds each
 * started screen from its intent, records it and waits for the next intent. The loop stops when no
 * screen starts within the wait. The agreement dialog is the only screen the loop acts on.
 */
package com.galrilix.meet.start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.galrilix.meet.mvvm.view.splash.SplashActivity
import com.gdyffs.comemeet.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandIn
import java.io.File
import java.time.Duration

/**
 * The start: runs the app from SplashActivity, as the launcher starts it, against the stand-in server in one
 * state (-Dstate=fresh|agreed|oneclick|user, all four without it), follows each screen it starts, prints its
 * class and visible texts and saves a screenshot under target/screens/.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest(private val state: String) {
    companion object {
        @JvmStatic
        @Parameters(name = "{0}")
        fun states() = (System.getProperty("state") ?: "fresh,agreed,oneclick,user").split(",").map { arrayOf(it) }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Counts the screens seen. Its size numbers the screenshot files and must exceed 1 at the end.
     */
    private val screens = mutableListOf<String>()

    @Test
    fun start() {
        StandIn.server
        SPUtils.getInstance().clear()
        // Only the fresh state starts without key_agree.
        if (state != "fresh") SPUtils.getInstance().put("key_agree", true)
        if (state == "oneclick") {
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
            shadowOf(app.getSystemService(TelephonyManager::class.java)).setLine1Number("13800000001")
        }
        if (state == "user") StandIn.loginAs("1")
        // The first intent names SplashActivity by class name, since the loop builds every screen
        // from intent.component.
        var intent: Intent? = Intent(Intent.ACTION_MAIN).setClassName(app, SplashActivity::class.java.name)
        var from: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            show(screen)
            // Only the agreement dialog has tvAgree; from is the screen that asked for it.
            screen.findViewById<View>(R.id.tvAgree)?.let { agree ->
                agree.performClick() // fresh install: agree, and hand the answer back to the screen that asked
                from?.let { shadowOf(it).receiveResult(intent, shadowOf(screen).resultCode, null) }
            }
            // from is set after the agree check, so during that check it still points to the
            // previous screen.
            from = screen
            intent = next()
        }
        assertTrue(screens.size > 1)
    }

    /** The next screen the app starts within 5 s of its clock, or null. */
    private fun next(): Intent? {
        // Fifty rounds of 100 ms of clock make up the 5 s; the real sleep lets answers from other
        // threads land between rounds.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20) // the app's requests answer from other threads
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        return null
    }

    private fun show(screen: Activity) {
        val root = screen.window.decorView
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            // A hidden view stops the walk for its whole subtree, so only visible text is listed.
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        screens += screen.javaClass.simpleName
        val file = File("target/screens/$state-${screens.size}-${screen.javaClass.simpleName}.png")
        println("[$state] screen ${screens.size}: ${screen.javaClass.name}\n  texts: $texts\n  screenshot: $file")
        // The bitmap takes the decor view's laid-out size, and the class's NATIVE graphics mode
        // lets draw produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // mkdirs creates target/screens the first time it is needed.
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
