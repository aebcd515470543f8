/*
 * Same as ModelListener but built on RxListener2: the net-error, API-error and loading hooks
 * default to doing nothing.
 */
package com.evtevex.utils.listener

import com.evtevex.utils.net.ApiException
import com.evtevex.utils.net.rx.RxListener2

/**
 * 请求回调接口
 */
abstract class ModelListener2<T> : RxListener2<T>() {
    override fun onNetError() {

    }

    override fun onApiError(e: ApiException) {
    }

    override fun onLoading() {
    }
}
