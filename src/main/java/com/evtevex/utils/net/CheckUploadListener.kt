/*
 * Wraps a required listener and passes on only results that are non-empty and not "-1"; null, ""
 * and "-1" are dropped silently.
 */
package com.evtevex.utils.net

import com.blankj.utilcode.util.StringUtils
import com.evtevex.utils.inter.AnyListener2

/**
 * description：结果非空且不为 -1 时才回传
 */
class CheckUploadListener(private val listener: AnyListener2<String>) : AnyListener2<String> {

	override fun result(s: String?) {
		if(StringUtils.isEmpty(s)||"-1"==s) return
		listener.result(s)
	}
}
