/*
 * Reports a String request to an optional listener as "1" on success or "-1" on failure, ignoring
 * the response body.
 */
package com.evtevex.utils.net

import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.listener.ModelListenerImpl

/**
 * description：黑名单监听
 */
class BlacklistListener(private val listener: AnyListener?) : ModelListenerImpl<String>() {

	override fun onFailed() {
		listener?.result("-1")
	}

	override fun onSuccess(s: String?) {
		listener?.result("1")
	}
}
