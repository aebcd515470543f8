/*
 * Forwards a GuardDialogBean request to an optional listener: the bean on success, null on
 * failure. API error code "-7" is handled here rather than by the parent class. It records a point
 * tagged by page, opens ReChargeUtils.hikeDialog, and reports null only once that dialog calls
 * back.
 */
package com.evtevex.utils.net

import com.evtevex.utils.bean.GuardDialogBean
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.inter.AnyListener2
import com.evtevex.utils.listener.ModelListenerImpl
import com.evtevex.utils.manager.BuryingPointManager
import com.evtevex.utils.model.ReChargeUtils
import com.evtevex.utils.util.FProcessUtil

/**
 * description：申请守护监听
 */
class ApplyGuardListener(private val anyListener: AnyListener2<GuardDialogBean>?,
                         private val page:Int): ModelListenerImpl<GuardDialogBean>() {

    override fun onFailed() {
        anyListener?.result(null)
    }



    override fun onApiError(e: ApiException) {
        if ("-7" == e.code) {
            BuryingPointManager.basePoint("u_Recharge_pop_up_Source", 1,
                    if (page==1) "6" else "7")
            ReChargeUtils.hikeDialog(FProcessUtil.getTopActivity(), true, false, object : AnyListener {
                override fun result(value: Any?) {
                    anyListener?.result(null)
                }
            })
        } else {
            super.onApiError(e)
        }
    }



    override fun onSuccess(bean: GuardDialogBean?) {
        anyListener?.result(bean)
    }
}
