/*
 * Shows the recharge guide as a two-button dialog built by DialogUtils.showChoseDialog. The OK
 * label carries the price, so a price of 30 reads "¥30 去充值". Pressing it closes this dialog before
 * the recharge picker opens, and the picker's result is only logged.
 */
package com.evtevex.utils.dialog

import android.app.Activity
import com.evtevex.utils.R
import com.evtevex.utils.bean.RechargeGuide
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.model.ReChargeUtils
import com.evtevex.utils.util.L

object DialogCommon {

    /** Recharge guide popup: its title and content, and an OK showing the price that opens the recharge picker. */
    fun rechargeGuideDialog(activity: Activity, dismiss: Boolean, guide: RechargeGuide) {
        // The click listener tells the buttons apart by view id; a click on any other id leaves
        // the dialog open.
        DialogUtils.showChoseDialog(activity, guide.title, guide.content, "取消", "¥${guide.price} 去充值", dismiss, { dialog, v ->
            if (v.id == R.id.dia_tv_sure) {
                dialog.dismiss()
                ReChargeUtils.hikeDialog(activity, true, false, object : AnyListener {
                    override fun result(str: Any?) = L.d("rechargeGuide pay way $str")
                })
            } else if (v.id == R.id.dia_tv_cancel) {
                dialog.dismiss()
            }
        }, null)
    }
}
