package com.evtevex.utils.inter

/**
 * Like SuccessInter, but failed also carries a value of any type.
 */
interface SuccessInter3 {
    fun success(v: Any?)
    fun failed(s: String?, errorMsg: String?, dataInfo: Any?)
}
