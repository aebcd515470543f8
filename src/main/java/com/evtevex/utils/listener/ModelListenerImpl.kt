package com.evtevex.utils.listener

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.g0_2
import com.evtevex.utils.net.ApiException

abstract class ModelListenerImpl<T> : ModelListener<T>() {


    override fun onNetError() {
        ToastUtils.F("网络错误")
        onFailed()
    }

    override fun onApiError(e: ApiException) {
        if (g0_2.g(e.msg)) {
            ToastUtils.F("网络错误.")
        } else {
            ToastUtils.F(e.msg)
        }
        onFailed()
    }

    override fun onLoading() {}

    /**
     * Shared failure hook, called after both network and API errors; no-op by default.
     */
    open fun onFailed(){}

}
