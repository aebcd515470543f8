/*
 * A callback that ends either in onSuccess with any data or in onError with a module, code and
 * description.
 */
package com.evtevex.utils.inter

interface IUIKitCallBack {
    fun onSuccess(data: Any?)
    fun onError(module: String?, code: Int, desc: String?)
}
