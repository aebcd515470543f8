/*
 * Reports a String request as a Boolean to an optional listener and dismisses the progress dialog
 * on every path. API errors "-7" and "-8" are handled here instead of by the parent class, and
 * neither of them calls the listener.
 */
package com.evtevex.utils.net

import com.evtevex.utils.dialog.DialogMaker
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.inter.AnyListener2
import com.evtevex.utils.listener.ModelListenerImpl
import com.evtevex.utils.manager.BuryingPointManager
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.model.ReChargeUtils
import com.evtevex.utils.util.FProcessUtil

/**
 * description：申请微信监听
 */
class ApplyWechatingListener(private val anyListener: AnyListener2<Boolean>?)
    : ModelListenerImpl<String>() {

    override fun onApiError(e: ApiException) {
        if ("-7" == e.code) {
            // Code "-7" records a point tagged "9" and opens hikeDialog with a callback that does
            // nothing.
            BuryingPointManager.basePoint("u_Recharge_pop_up_Source", 1, "9")
            ReChargeUtils.hikeDialog(FProcessUtil.getTopActivity(), true, false, object : AnyListener {
                override fun result(value: Any?) {}
            })
        } else if ("-8" == e.code) {
            // Code "-8" only calls RouterManager.setWechat(false, true).
            RouterManager.setWechat(false, true)
        } else {
            super.onApiError(e)
        }
        // Runs after every branch, including the one handed to the parent.
        DialogMaker.dismissProgressDialog()
    }


    override fun onFailed() {
        anyListener?.result(false)
        DialogMaker.dismissProgressDialog()
    }

    override fun onSuccess(data: String?) {
        anyListener?.result(true)
        DialogMaker.dismissProgressDialog()
    }
}
