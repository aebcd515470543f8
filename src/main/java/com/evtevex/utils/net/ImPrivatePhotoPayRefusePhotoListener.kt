/*
 * Finishes a refuse-and-delete request for a paid private photo. On success it posts the message
 * id over RxBus under TAG_PRIVATE_PHOTO_DEL and reports "1"; a failure reports "-1". Each path
 * dismisses the progress dialog first or last. An API error with code "-7" records a tracking
 * point, opens the recharge dialog over the top activity and reports "-1"; any other code goes to
 * the base onApiError.
 */
package com.evtevex.utils.net

import com.blankj.utilcode.util.StringUtils
import com.evtevex.utils.dialog.DialogMaker
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.inter.StrListener
import com.evtevex.utils.listener.ModelListenerImpl
import com.evtevex.utils.manager.BuryingPointManager
import com.evtevex.utils.model.ReChargeUtils
import com.evtevex.utils.util.FProcessUtil

import com.hwangjr.rxbus.RxBus

/**
 * 私照--付费--拒绝并且删除
 */
class ImPrivatePhotoPayRefusePhotoListener(private val mImMessageId: String?,private val listener: StrListener?): ModelListenerImpl<String>() {

    override fun onSuccess(data: String?) {
        // The delete tag is posted only when StringUtils.isEmpty returns false for the message id.
        if (!StringUtils.isEmpty(mImMessageId))
            RxBus.get().post("TAG_PRIVATE_PHOTO_DEL", mImMessageId)
        listener?.let { it.result("1") }
        DialogMaker.dismissProgressDialog()
    }

    override fun onFailed() {
        DialogMaker.dismissProgressDialog()
        listener?.let { it.result("-1") }
    }

    override fun onApiError(e: ApiException) {
        DialogMaker.dismissProgressDialog()
        if ("-7" == e.code) {
            BuryingPointManager.basePoint("u_Recharge_pop_up_Source", 1, "10")
            ReChargeUtils.hikeDialog(FProcessUtil.getTopActivity(), true, false,object : AnyListener{
                override fun result(arg: Any?) {
                }

            })
            listener?.let { it.result("-1") }
            // Returning here keeps the base error handling from also running for code "-7".
            return
        }
        super.onApiError(e)
    }
}
