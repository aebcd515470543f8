/*
 * Reports a String request as a Boolean to an optional listener, true on success and false on
 * failure. It dismisses the progress dialog either way and never reads the returned string.
 */
package com.evtevex.utils.net

import com.evtevex.utils.dialog.DialogMaker
import com.evtevex.utils.inter.AnyListener2
import com.evtevex.utils.listener.ModelListenerImpl

/**
 * description：申请任务白名单监听
 */
class ApplyMssionWhiteListener(private val anyListener: AnyListener2<Boolean>?) : ModelListenerImpl<String>() {

	override fun onFailed() {
		anyListener?.result(false)
		DialogMaker.dismissProgressDialog()
	}

	override fun onSuccess(data: String?) {
		anyListener?.result(true)
		DialogMaker.dismissProgressDialog()
	}
}
