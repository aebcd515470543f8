/*
 * Reduces a NextProfitUserBean response to its to_uid string for the optional listener, and
 * dismisses the progress dialog after either outcome.
 */
package com.evtevex.utils.net

import com.evtevex.utils.bean.NextProfitUserBean
import com.evtevex.utils.dialog.DialogMaker
import com.evtevex.utils.inter.AnyListener2
import com.evtevex.utils.listener.ModelListenerImpl

/**
 * 下一个资料userId
 */
class ImNextProfitUserListener(private val listener: AnyListener2<String>?): ModelListenerImpl<NextProfitUserBean>() {

    override fun onFailed() {
        listener?.let {
            it.result("")
        }
        DialogMaker.dismissProgressDialog()
    }

    override fun onSuccess(data: NextProfitUserBean?) {
        listener?.let {
            // A null bean and a null to_uid both reach the listener as an empty string, the same
            // value onFailed sends.
            it.result(data?.to_uid?:"")
        }
        DialogMaker.dismissProgressDialog()
    }
}
