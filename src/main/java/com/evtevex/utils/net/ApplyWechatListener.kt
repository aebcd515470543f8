/*
 * Passes a WxBean request's result straight to an optional listener: the bean on success and null
 * on failure, so callers must handle null.
 */
package com.evtevex.utils.net

import com.evtevex.utils.bean.WxBean
import com.evtevex.utils.inter.AnyListener2
import com.evtevex.utils.listener.ModelListenerImpl

/**
 * description：申请微信监听
 */
class ApplyWechatListener(private val anyListener: AnyListener2<WxBean>?) : ModelListenerImpl<WxBean>() {

	override fun onFailed() {
		anyListener?.result(null)
	}

	override fun onSuccess(wxBean: WxBean?) {
		anyListener?.result(wxBean)
	}
}
