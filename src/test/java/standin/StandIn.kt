/*
 * loginAs puts a seed user's session into UserManager, and until waits for answers that arrive
 * only when the main looper runs. loginAs itself relies on until for its user-info request.
 */
package standin

import android.os.Looper
import com.evtevex.utils.bean.User
import com.evtevex.utils.bean.UserLogin
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.net.NetCommon
import org.robolectric.Shadows.shadowOf

/** The tests' side of the stand-in server: starts it once, signs in as a seed user, waits for the app's answers. */
object StandIn {
    /**
     * A getter, not a stored value: every read goes through ensureStarted, so whichever call comes
     * first starts the server.
     */
    val server: StandInServer get() = StandInServer.ensureStarted()

    /** Caches seed user [uid]'s login (its token), then the full user from the server, as the login screen does. */
    fun loginAs(uid: String) {
        // The uid must be a seed user; an unknown one throws a NullPointerException from the !!
        // here.
        val seed = server.users[uid]!!
        UserManager.cacheUserInfo(UserLogin().apply { this.uid = uid; token = seed.getString("token"); sex = seed.getString("sex") })
        var user: User? = null
        NetCommon.loginUserInfo(object : AnyListener {
            override fun result(str: Any?) { user = str as User }
        })
        // The default 5 s limit applies, so a missing answer fails the test instead of caching
        // null.
        until { user != null }
        UserManager.cacheUserInfo(user)
    }

    /** Runs the main looper, where the app's requests answer, until [done] holds; fails after [ms]. */
    fun until(ms: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done()) {
            // done is tested before the deadline, so a condition that holds on the last pass still
            // succeeds; otherwise check throws IllegalStateException.
            check(System.currentTimeMillis() < end) { "no answer in $ms ms" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
