/*
 * Wraps the recharge endpoints. Each method sends its ApiInterface request through
 * RxRequestFunction and Rx.io() and hands the payload to the caller's listener. payPramMonth
 * builds on payOrder: it turns a successful month-card order into a PayMonthCard callback that
 * carries the product id and a pay-type code matching the chosen channel.
 */
package com.evtevex.utils.model

import com.evtevex.utils.bean.PayCreateOrder
import com.evtevex.utils.bean.PayOrder
import com.evtevex.utils.listener.ModelListener
import com.evtevex.utils.listener.ModelListenerImpl
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.net.rx.Rx
import com.evtevex.utils.net.rx.RxRequestFunction

/** Recharge orders: create, get the payment parameters, month card. */
class PayModel {

    /** key "1" = the month card order is ready to pay with [payType] ("1" WeChat, "2" Alipay). */
    fun interface PayMonthCard {
        fun result(key: String, itemData: String, tag: PayOrder, payType: String)
    }

    fun payCreateOrder(goodsId: String, type: Int, price: String, listener: ModelListenerImpl<PayCreateOrder>) {
        // The subscription is not kept, so the request runs to completion and reports only through
        // the listener.
        NetCommon.getRequestLoader().payCreateOrder(goodsId, type, price).map(RxRequestFunction()).compose(Rx.io()).subscribeWith(listener)
    }

    fun payOrder(productId: String, type: Int, payChannel: String, orderId: String, listener: ModelListenerImpl<PayOrder>) {
        NetCommon.getRequestLoader().payOrder(productId, type, payChannel, orderId).map(RxRequestFunction()).compose(Rx.io()).subscribeWith(listener)
    }

    fun getMonthDayCoin(listener: ModelListener<String>) {
        NetCommon.getRequestLoader().monthDayCoin().map(RxRequestFunction()).compose(Rx.io()).subscribeWith(listener)
    }

    /** Orders month card [id] (type 3) on the chosen channel, with no prior order. */
    fun payPramMonth(id: String, isAlipay: Boolean, payMonthCard: PayMonthCard) {
        // The channel id string is chosen by isAlipay, and the order id is empty because no order
        // was created first. Only onSuccess is overridden, so failures reach ModelListenerImpl's
        // own handling and never call payMonthCard.
        payOrder(id, 3, if (isAlipay) "C60b1b7d79e1da" else "C60e6bcabbd136", "", object : ModelListenerImpl<PayOrder>() {
            override fun onSuccess(t: PayOrder?) {
                // A null payload produces no callback. The pay-type code follows the same isAlipay
                // choice as the channel: true gives "2", false gives "1".
                t?.let { payMonthCard.result("1", id, it, if (isAlipay) "2" else "1") }
            }
        })
    }
}
