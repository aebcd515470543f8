package com.tencent.qcloud.meet_tim;

import com.tencent.qcloud.meet_tim.uikit.TUIKit;

public class TIMHelperJava {
    public static void logout() {
        TUIKit.logout(null);
    }
}
