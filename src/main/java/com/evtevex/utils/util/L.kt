/*
 * Thin wrappers over Log.d: m picks its tag on each call, and d always uses the fixed tag.
 */
package com.evtevex.utils.util

import android.util.Log

/** App log: [m] logs under a module tag (see MC), [d] under "L". */
object L {
    private const val TAG = "L"

    fun m(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun d(msg: String) {
        Log.d(TAG, msg)
    }
}
