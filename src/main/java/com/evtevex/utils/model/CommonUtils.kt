/*
 * Answers whether an activity is not the root of its task.
 */
package com.evtevex.utils.model

import android.app.Activity

object CommonUtils {
    /** True when [activity] was started on top of a task that already holds the app's other screens. */
    fun isAll(activity: Activity): Boolean = !activity.isTaskRoot
}
