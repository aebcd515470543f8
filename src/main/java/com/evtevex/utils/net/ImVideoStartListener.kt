/*
 * Handles a string response and ignores the data when the request succeeds.
 */
package com.evtevex.utils.net

import com.evtevex.utils.listener.ModelListenerImpl

/**
 * 视频通话--接通
 */
class ImVideoStartListener : ModelListenerImpl<String>() {
    override fun onSuccess(data: String?) {

    }
}
