/*
 * Writes analytics events as log lines under one tag, each ending with the current user id.
 * basePoint takes a free event and value; callPoint records a call's fields.
 */
package com.evtevex.utils.manager

import com.evtevex.utils.util.L

/** Burying points (analytics events); each is recorded in the log under the "POINT" tag. */
object BuryingPointManager {
    private const val TAG = "POINT"

    fun basePoint(event: String, type: Int, value: String) {
        // The user id is read when the event is logged, so an event logged before login carries
        // whatever UserManager returns then.
        L.m(TAG, "event=$event, type=$type, value=$value, uid=${UserManager.getUserId()}")
    }

    /** A call event: who started it, call type (SPEED_TYPE.state), whether coins ran short, and its codes. */
    fun callPoint(isCaller: Boolean, callType: Int, notEnough: Boolean, type: Int, state: Int) {
        L.m(TAG, "call: caller=$isCaller, callType=$callType, notEnough=$notEnough, type=$type, state=$state, uid=${UserManager.getUserId()}")
    }
}
