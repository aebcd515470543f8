/*
 * Thin static wrappers over V2TIMManager. login and logout forward to it with the caller's
 * callback adapted, and generateMsgId makes local message ids.
 */
package com.tencent.qcloud.meet_tim.uikit;

import com.evtevex.utils.inter.IUIKitCallBack;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.concurrent.atomic.AtomicLong;

public class TUIKit {
    /**
     * Keeps ids made in the same millisecond apart; it restarts at zero with each process.
     */
    private static final AtomicLong SEQ = new AtomicLong();

    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userid, usersig, answer(callback));
    }

    public static void logout(IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(answer(callback));
    }

    /** An id unique to this sender, receiver, time and send, made before the message is sent. */
    public static String generateMsgId(String toId) {
        // Example: with login user a, toId b, time T and the fifth id made, this gives "a-b-T-5".
        return V2TIMManager.getInstance().getLoginUser() + "-" + toId + "-" + System.currentTimeMillis() + "-"
                + SEQ.incrementAndGet();
    }

    public static void unInitSdk() {
        V2TIMManager.getInstance().unInitSDK();
    }

    /**
     * A null callback is allowed and ignored; success passes null data, and errors carry the
     * module name "TUIKit".
     */
    private static V2TIMCallback answer(IUIKitCallBack callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError("TUIKit", code, desc);
            }
        };
    }
}
