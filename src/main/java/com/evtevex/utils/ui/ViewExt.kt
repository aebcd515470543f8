/*
 * Adds a click listener to views that drops repeated taps.
 */
package com.evtevex.utils.ui

import android.view.View

private const val CLICK_INTERVAL = 500L

/** A click listener that ignores clicks coming within 500 ms of the last one on this view. */
fun View.setOnClickListener2(block: (View) -> Unit) {
    // Each call captures its own timestamp, so every view, and every listener set on it, throttles
    // on its own.
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // Ignored clicks do not move last, so the 500 ms window is counted from the last accepted
        // click. For example, clicks at 1000 and 1300 give one action, and a click at 1500 runs
        // again because 500 is not below 500.
        if (now - last >= CLICK_INTERVAL) {
            last = now
            block(it)
        }
    }
}
