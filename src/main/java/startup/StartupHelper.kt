/*
 * The result is posted rather than delivered inline, so the listener always runs after prepare
 * returns, even when prepare is called on the main thread.
 */
package startup

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.evtevex.utils.inter.AnyListener2

/** App startup hook: nothing needs preparing here, so it reports 0 back on the main thread. */
object StartupHelper {
    fun prepare(activity: Activity, listener: AnyListener2<Int>) {
        Handler(Looper.getMainLooper()).post { listener.result(0) }
    }
}
