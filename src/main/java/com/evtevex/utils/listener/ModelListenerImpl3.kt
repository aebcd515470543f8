package com.evtevex.utils.listener

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.g0_2
import com.evtevex.utils.net.ApiException

/**
 * @param : showErrorToast 发生错误时,是否显示toast
 */
abstract class ModelListenerImpl3<T>(val showErrorToast: Boolean = true) : ModelListener<T>() {


    override fun onNetError() {
        if (showErrorToast) ToastUtils.F("网络错误")
        onFailed()
    }

    override fun onApiError(e: ApiException) {
        if (showErrorToast) {
            if (g0_2.g(e.msg)){
                ToastUtils.F("网络错误.")
            }else{
                ToastUtils.F(e.msg)
            }
        }
        // onFailed runs even when showErrorToast is false, so failure handling never depends on
        // the toast flag.
        onFailed()
    }

    override fun onLoading() {}

    open fun onFailed(){}

}
