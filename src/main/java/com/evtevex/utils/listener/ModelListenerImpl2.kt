/*
 * Same error handling as ModelListenerImpl but built on ModelListener2: each network or API error
 * shows a toast, then calls the overridable onFailed.
 */
package com.evtevex.utils.listener

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.evtevex.utils.net.ApiException

abstract class ModelListenerImpl2<T> : ModelListener2<T>() {


    override fun onNetError() {
        ToastUtils.showShort("网络错误")
        onFailed()
    }

    override fun onApiError(e: ApiException) {
        // A null or blank e.msg falls back to a fixed error text.
        if (StringUtils.isTrimEmpty(e.msg)) {
            ToastUtils.showShort("网络错误.")
        } else {
            ToastUtils.showShort(e.msg)
        }
        onFailed()
    }

    override fun onLoading() {}

    open fun onFailed(){}

}
