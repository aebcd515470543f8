/*
 * Like ModelListenerImpl, but showErrorToast can turn off the error toasts; onFailed still runs
 * after every network or API error either way.
 */
package com.evtevex.utils.listener

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.evtevex.utils.net.ApiException

/**
 * @param : showErrorToast 发生错误时,是否显示toast
 */
abstract class ModelListenerImpl3<T>(val showErrorToast: Boolean = true) : ModelListener<T>() {


    override fun onNetError() {
        if (showErrorToast) ToastUtils.showShort("网络错误")
        onFailed()
    }

    override fun onApiError(e: ApiException) {
        // When showErrorToast is false, no toast appears, but onFailed below still runs.
        if (showErrorToast) {
            if (StringUtils.isTrimEmpty(e.msg)){
                ToastUtils.showShort("网络错误.")
            }else{
                ToastUtils.showShort(e.msg)
            }
        }
        onFailed()
    }

    override fun onLoading() {}

    open fun onFailed(){}

}
