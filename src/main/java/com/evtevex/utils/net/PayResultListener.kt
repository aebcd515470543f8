/*
 * Applies a payment result. A wallet with a non-blank goldcoin counts as success: it publishes
 * recharge result "1", hands the balance to PayListenerUtils, stores it on the cached user and
 * logs tracking value "1". A missing wallet, a blank balance or a failed request all take the same
 * path: addPayResultFailure, recharge result "2" and tracking value "0".
 */
package com.evtevex.utils.net

import com.blankj.utilcode.util.StringUtils
import com.evtevex.utils.bean.PayResultBean
import com.evtevex.utils.bean.User
import com.evtevex.utils.constant.RxBusTags
import com.evtevex.utils.inter.PayListenerUtils
import com.evtevex.utils.listener.ModelListenerImpl
import com.evtevex.utils.manager.BuryingPointManager
import com.evtevex.utils.manager.UserManager

/**
 * 充值结果回调
 */
class PayResultListener : ModelListenerImpl<PayResultBean>() {

    override fun onSuccess(data: PayResultBean) {
        // A missing wallet or a goldcoin for which StringUtils.isTrimEmpty returns true counts as a failed payment.
        if (null == data.userWallet || StringUtils.isTrimEmpty(data.userWallet.goldcoin)) {
            PayListenerUtils.addPayResultFailure()
            RxBusTags.rechargeResult("2")
            BuryingPointManager.basePoint("u_user_pay", 0, "0")
        } else {
            RxBusTags.rechargeResult("1")
            PayListenerUtils.addPayResultSuccess(data.userWallet.goldcoin)
            val user: User? = UserManager.getUser()
            // If no user is cached, the balance is not set and cacheUserInfo receives null.
            user?.goldcoin = data.userWallet.goldcoin
            UserManager.cacheUserInfo(user)
            BuryingPointManager.basePoint("u_user_pay", 0, "1")
        }
    }

    override fun onFailed() {
        PayListenerUtils.addPayResultFailure()
        RxBusTags.rechargeResult("2")
        BuryingPointManager.basePoint("u_user_pay", 0, "0")
    }

}
