/*
 * Handles a string response and discards the data when the request succeeds.
 */
package com.evtevex.utils.net

import com.evtevex.utils.listener.ModelListenerImpl

/**
 * 通话--结束
 */
class ImCallOverListener : ModelListenerImpl<String>() {
    override fun onSuccess(data: String?) {

    }
}
