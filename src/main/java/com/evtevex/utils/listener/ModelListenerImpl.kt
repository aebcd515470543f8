/*
 * Request callback that shows a toast for every network or API error and then calls onFailed, an
 * empty hook subclasses may override; loading does nothing.
 */
package com.evtevex.utils.listener

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.evtevex.utils.net.ApiException

abstract class ModelListenerImpl<T> : ModelListener<T>() {


    override fun onNetError() {
        ToastUtils.showShort("网络错误")
        onFailed()
    }

    override fun onApiError(e: ApiException) {
        // A null or whitespace-only message falls back to a generic error toast instead of an
        // empty one.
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
