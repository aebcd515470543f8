/*
 * Passes the message straight to utilcode's ToastUtils.showShort, adding nothing.
 */
package com.tencent.qcloud.meet_tim.uikit.utils;

import com.blankj.utilcode.util.ToastUtils;

public class ToastUtil {
    public static void toastShortMessage(String message) {
        ToastUtils.showShort(message);
    }
}
