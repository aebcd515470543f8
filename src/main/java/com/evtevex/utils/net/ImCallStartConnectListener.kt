/*
 * Handles a nullable string response; success does nothing, so the data is dropped.
 */
package com.evtevex.utils.net

import com.evtevex.utils.listener.ModelListenerImpl

/**
 * 通话--开始连接
 */
class ImCallStartConnectListener : ModelListenerImpl<String?>() {
    override fun onSuccess(data: String?) {

    }
}
