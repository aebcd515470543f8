/*
 * Keeps a single OkHttp WebSocket to ApiURL.getSocketUrl() and logs the text it receives.
 * reconnect always closes the current socket before opening a new one. After a failure, the
 * current socket schedules another reconnect on the UI thread. The cloce and forceClose flags
 * decide whether that retry happens: disconnect sets cloce, reconnect clears it, and forceClose
 * stops both opening and retrying.
 */
package com.evtevex.utils.net.websocket

import com.blankj.utilcode.util.ThreadUtils
import com.evtevex.utils.net.ApiURL
import com.evtevex.utils.util.L
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The app's socket to ApiURL.getSocketUrl(). A dropped socket is reopened after 5 s unless it was
 * closed on purpose ([setCloce]) or [forceClose] is on.
 */
object JWebSocketHelper {
    /**
     * Setting this to true makes reconnect stop after closing the old socket, and cancels pending
     * retries once they run.
     */
    var forceClose = false
    private var cloce = false
    private var socket: WebSocket? = null
    private val client by lazy { OkHttpClient() }

    fun setCloce(cloce: Boolean) {
        this.cloce = cloce
    }

    fun reconnect() {
        // Closing first means only one socket is ever open. disconnect also sets cloce, so a
        // failure of the old socket cannot schedule a retry.
        disconnect()
        if (forceClose) return
        cloce = false
        socket = client.newWebSocket(Request.Builder().url(ApiURL.getSocketUrl()).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                L.m("socket", text)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                L.m("socket", "failure: $t")
                // The identity check ignores failures from a socket that has already been
                // replaced. Together with the flags, this keeps at most one retry chain going.
                if (webSocket == socket && !cloce && !forceClose) ThreadUtils.runOnUiThreadDelayed({ reconnect() }, 5000)
            }
        })
    }

    fun disconnect() {
        cloce = true
        // Code 1000 is the WebSocket normal-closure code. Clearing socket afterwards lets a late
        // failure from it fail the identity check.
        socket?.close(1000, null)
        socket = null
    }
}
