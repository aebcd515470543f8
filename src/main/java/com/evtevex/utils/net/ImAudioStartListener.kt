/*
 * Handles a string response; on success the returned data is dropped and nothing else happens.
 */
package com.evtevex.utils.net

import com.evtevex.utils.listener.ModelListenerImpl

/**
 * 语音通话--接通
 */
class ImAudioStartListener : ModelListenerImpl<String>() {
    override fun onSuccess(data: String?) {

    }
}
