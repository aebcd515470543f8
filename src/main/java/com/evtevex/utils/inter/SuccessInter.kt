package com.evtevex.utils.inter

/**
 * Two-way result: success with any value, or failed with two strings.
 */
interface SuccessInter {
    fun success(v: Any?)
    fun failed(s: String?, errorMsg: String?)
}
