/*
 * Each post helper sends a fixed payload type on its tag, so a subscriber must match both the tag
 * and that type.
 */
package com.evtevex.utils.constant

import com.evtevex.utils.bean.OneKeySayBean
import com.hwangjr.rxbus.RxBus

/** RxBus tags, and posts on them. */
object RxBusTags {
    const val MSG_COIN_CLOSE = "tag_msg_coin_close"
    const val IM_NEW_SERVICE_MSG_CLEAR = "tag_im_new_service_msg_clear"
    const val RECHARGE_RESULT = "tag_recharge_result"

    fun msgCoinClose(bean: OneKeySayBean?) {
        // A null bean is replaced by an empty OneKeySayBean, so subscribers always get a bean,
        // though its fields may be null.
        RxBus.get().post(MSG_COIN_CLOSE, bean ?: OneKeySayBean())
    }

    fun imNewServiceMsgClear() {
        RxBus.get().post(IM_NEW_SERVICE_MSG_CLEAR, true)
    }

    /** "1" paid, "2" failed. */
    fun rechargeResult(result: String) {
        RxBus.get().post(RECHARGE_RESULT, result)
    }
}
