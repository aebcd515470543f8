/*
 * An outgoing call screen that lists the called users and the call's extras in one text view.
 * start packs the users, coin state, no-disturb value and call type into the intent. On first
 * creation only, onCreate registers the screen as the live call listener and reports the call
 * start plus an audio or video start for the first user. onDestroy clears the listener if it is
 * still this screen, and reports the call over when the screen is finishing.
 */
package com.tencent.liteav.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evtevex.utils.constant.AppConstants;
import com.evtevex.utils.model.ENUM_CALL_COIN_ENOUGH;
import com.evtevex.utils.net.NetCommon;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.meet_tim.helper.TUIKitLiveListenerManager;

import java.util.ArrayList;
import java.util.List;

/** The outgoing call, answered at once: shows who is called and reports start, connection and end to the server. */
public class TRTCVideoCallActivity extends AppCompatActivity implements TUIKitLiveListenerManager.BaseCallListener {
    private TextView text;

    public static void startCallSomeoneIsAutoAnswer(Context context, List<UserModel> models,
            ENUM_CALL_COIN_ENOUGH coinEnough, String nodisturb, int callType) {
        start(context, TRTCVideoCallActivity.class, models, coinEnough, nodisturb, callType);
    }

    static void start(Context context, Class<?> screen, List<UserModel> models, ENUM_CALL_COIN_ENOUGH coinEnough,
            String nodisturb, int callType) {
        // Copied into an ArrayList because putExtra needs a Serializable; NEW_TASK lets a
        // non-activity context start the screen.
        context.startActivity(new Intent(context, screen).putExtra("users", new ArrayList<>(models))
                .putExtra("coinEnough", coinEnough).putExtra("nodisturb", nodisturb).putExtra("callType", callType)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        text = new TextView(this);
        setContentView(text);
        refreshUserInfo();
        TUIKitLiveListenerManager.getInstance().setBaseCallListener(this);
        // Skipped when the screen is recreated, for example after rotation, so the start is
        // reported once per call.
        if (savedInstanceState == null) {
            int callType = getIntent().getIntExtra("callType", 0);
            NetCommon.INSTANCE.imCallStartConnect(toId(), String.valueOf(callType));
            if (callType == AppConstants.SPEED_TYPE.NORMAL_CALL_AUDIO.getState()) NetCommon.INSTANCE.imAudioStart(toId());
            else NetCommon.INSTANCE.imVideoStart(toId());
        }
    }

    private String toId() {
        // The first of the users; an empty users list throws here.
        return ((UserModel) ((List<?>) getIntent().getSerializableExtra("users")).get(0)).userId;
    }

    @Override
    public void refreshUserInfo() {
        // Starts with the class's simple name, so the audio and video screens read differently.
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        for (Object o : (List<?>) getIntent().getSerializableExtra("users")) {
            UserModel user = (UserModel) o;
            sb.append('\n').append(user.userName).append(" (").append(user.userId).append(')');
        }
        sb.append("\ncallType=").append(getIntent().getIntExtra("callType", 0))
                .append("\ncoinEnough=").append(getIntent().getSerializableExtra("coinEnough"))
                .append("\nnodisturb=").append(getIntent().getStringExtra("nodisturb"));
        text.setText(sb);
    }

    @Override
    protected void onDestroy() {
        // Clears only its own registration, so a newer call screen keeps its listener.
        if (TUIKitLiveListenerManager.getInstance().getBaseCallListener() == this) {
            TUIKitLiveListenerManager.getInstance().setBaseCallListener(null);
        }
        // Not reported during a configuration-change recreation, so the call is reported over only
        // once.
        if (isFinishing()) NetCommon.INSTANCE.imCallOver(toId());
        super.onDestroy();
    }
}
