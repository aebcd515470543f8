/*
 * A single, eagerly created instance. currentActivity asks utilcode's ActivityUtils for the top
 * activity on each call and caches nothing.
 */
package com.evtevex.utils.common;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/** The app's activity stack, as tracked by utilcode. */
public class ComAppAFManager {
    private static final ComAppAFManager INSTANCE = new ComAppAFManager();

    public static ComAppAFManager getInstance() {
        return INSTANCE;
    }

    public Activity currentActivity() {
        return ActivityUtils.getTopActivity();
    }
}
