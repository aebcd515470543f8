/*
 * Gives RxListener's net-error, API-error and loading hooks empty bodies, so subclasses override
 * only the ones they need.
 */
package com.evtevex.utils.listener

import com.evtevex.utils.net.ApiException
import com.evtevex.utils.net.rx.RxListener

/**
 * 请求回调接口
 */
abstract class ModelListener<T> : RxListener<T>() {
    override fun onNetError() {

    }

    override fun onApiError(e: ApiException) {
    }

    override fun onLoading() {
    }
}
