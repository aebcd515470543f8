/*
 * Sends the wallet's goldcoin from a PayProductListBean to a required StrListener, and "" on any
 * error. A null bean or wallet sends null instead.
 */
package com.evtevex.utils.net

import com.evtevex.utils.bean.PayProductListBean
import com.evtevex.utils.inter.StrListener
import com.evtevex.utils.listener.ModelListener

class CoinListener(private val listener: StrListener) : ModelListener<PayProductListBean>() {

	override fun onError(e: Throwable?) {
		listener.result("")
	}

	override fun onSuccess(bean: PayProductListBean?) {
		listener.result(bean?.userWallet?.goldcoin)
	}

	override fun onNetError() {
		listener.result("")
	}
}
