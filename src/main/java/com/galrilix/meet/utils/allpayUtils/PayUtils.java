// Stand-in for the payment SDKs (WeChat Pay / Alipay): no payment can be made here, so a payment answers "unpaid".
package com.galrilix.meet.utils.allpayUtils;

import com.evtevex.utils.bean.PayOrder;
import com.evtevex.utils.inter.PayListenerUtils;
import com.evtevex.utils.net.NetCommon;

public class PayUtils {
    /** Test hook: only a test sets it; while false every payment is unpaid. */
    public static boolean paidForTest;

    public PayUtils() {
    }

    /**
     * With paidForTest set, reports the order's order_id to the server through payResult, so order
     * must not be null then; otherwise it signals a failed payment through PayListenerUtils at
     * once.
     */
    public void hikeWay(String sign, String productId, PayOrder order, String payWay) {
        if (paidForTest) {
            NetCommon.INSTANCE.payResult(order.order_id);
        } else {
            PayListenerUtils.INSTANCE.addPayResultFailure();
        }
    }
}
