/*
 * Holds one shared, eagerly created instance. Its mutable list of fully qualified activity class
 * names can be read or extended at run time through that instance.
 */
package com.evtevex.utils.util.floating_window

/** Screens that show the floating call window; queued popups wait while one of them is on top. */
class FloatingWindowManager private constructor() {
    val activityList: MutableList<String> = mutableListOf(
        "com.tencent.liteav.ui.TRTCVideoCallActivity",
        "com.tencent.liteav.ui.TRTCAudioCallActivity",
    )

    companion object {
        private val instance = FloatingWindowManager()
        fun getInstance() = instance
    }
}
