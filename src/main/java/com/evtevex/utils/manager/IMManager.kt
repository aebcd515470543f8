/*
 * Uses Blankj's list of live activities to push call screens out of view.
 */
package com.evtevex.utils.manager

import com.blankj.utilcode.util.ActivityUtils

object IMManager {

    /** Sends the call screens (audio/video call, speed match) to the back so a page opened from a call shows. */
    fun callActivityAndSpeedMoveToBack() {
        // Matches by substring of the simple class name, so any activity whose name contains
        // "Call" or "Speed" counts. moveTaskToBack(true) moves the whole task holding that
        // activity, not only the activity.
        ActivityUtils.getActivityList()
            .filter { it.javaClass.simpleName.contains("Call") || it.javaClass.simpleName.contains("Speed") }
            .forEach { it.moveTaskToBack(true) }
    }
}
