/*
 * Hands out the application context from Utils.getApp for code that needs a Context.
 */
package com.tencent.qcloud.meet_tim.tuikit.live;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class TUIKitLive {
    public static Context getAppContext() {
        return Utils.getApp();
    }
}
