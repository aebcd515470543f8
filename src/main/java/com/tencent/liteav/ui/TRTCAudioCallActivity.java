/*
 * The voice call screen, with the same extras and lifecycle as TRTCVideoCallActivity but started
 * under its own class.
 */
package com.tencent.liteav.ui;

import android.content.Context;

import com.evtevex.utils.model.ENUM_CALL_COIN_ENOUGH;
import com.tencent.liteav.login.UserModel;

import java.util.List;

/** The outgoing voice call screen, shown like the video one. */
public class TRTCAudioCallActivity extends TRTCVideoCallActivity {
    public static void startCallSomeoneIsAutoAnswer(Context context, List<UserModel> models,
            ENUM_CALL_COIN_ENOUGH coinEnough, String nodisturb, int callType) {
        // Whether an audio or a video start is reported depends on callType, not on this class.
        start(context, TRTCAudioCallActivity.class, models, coinEnough, nodisturb, callType);
    }
}
