/*
 * Finds a running video call activity among those utilcode tracks and brings it back to the front.
 */
package com.tencent.qcloud.meet_tim.utils;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.liteav.ui.TRTCVideoCallActivity;

public class MessageNotification {
    /** A tap on the call notification brings the running call screen back to the front. */
    public static void clickCallNotification() {
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (activity instanceof TRTCVideoCallActivity) {
                // Copying its intent with REORDER_TO_FRONT raises the existing instance; if no
                // match is found, nothing happens.
                ActivityUtils.startActivity(new Intent(activity.getIntent()).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                return;
            }
        }
    }
}
