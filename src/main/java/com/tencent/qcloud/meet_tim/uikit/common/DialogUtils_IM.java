/*
 * Opens the recharge dialog over the top activity when coins fall short for a call.
 */
package com.tencent.qcloud.meet_tim.uikit.common;

import com.blankj.utilcode.util.LogUtils;
import com.evtevex.utils.model.ReChargeUtils;
import com.evtevex.utils.util.FProcessUtil;

public class DialogUtils_IM {
    /** Coins are not enough for a call to uid: the recharge dialog, whose choice is logged. */
    public static void showNotSufficient(String uid, int callType) {
        // The chosen payWay is only logged, together with the uid and callType.
        ReChargeUtils.INSTANCE.hikeDialog(FProcessUtil.INSTANCE.getTopActivity(), true, false,
                payWay -> LogUtils.iTag("DialogUtils_IM", "not sufficient for call", uid, callType, payWay));
    }
}
