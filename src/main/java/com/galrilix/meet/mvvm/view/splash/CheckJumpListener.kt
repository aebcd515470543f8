/*
 * Stores the Int pre-check result on the splash activity, then waits 200 ms on the cl view before
 * handing it to skipToShanyanLogin.
 */
package com.galrilix.meet.mvvm.view.splash

import androidx.constraintlayout.widget.ConstraintLayout
import com.galrilix.meet.R
import com.evtevex.utils.inter.AnyListener

class CheckJumpListener(private val activity: SplashActivity): AnyListener {
    override fun result(o: Any?) {
        activity.checkResult = o as Int
        val cl = activity.findViewById<ConstraintLayout>(R.id.cl)!!
        cl.postDelayed({
            jumpWhenReady(activity)
        }, 200)
    }

    companion object {
        private fun jumpWhenReady(activity: SplashActivity) {
            // Reads checkResult back from the activity, so the latest stored value is used.
            activity.skipToShanyanLogin(activity.shanyanHelper!!, activity.checkResult)
        }
    }
}
