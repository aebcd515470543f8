/*
 * Gives Kotlin and Java callers the top activity from ActivityUtils.
 */
package com.evtevex.utils.util

import com.blankj.utilcode.util.ActivityUtils

/** The activity on top of the app's stack (null when none is alive). */
object FProcessUtil {
    val topActivity
        /**
         * Renaming the getter avoids a JVM signature clash with the getTopActivity function below.
         * Java callers therefore see topActivity().
         */
        @JvmName("topActivity") get() = ActivityUtils.getTopActivity()

    fun getTopActivity() = topActivity
}
