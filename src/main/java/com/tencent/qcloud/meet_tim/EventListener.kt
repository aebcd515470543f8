/*
 * Two callbacks: success with a string, and failed with a message that defaults to null.
 */
package com.tencent.qcloud.meet_tim

interface EventListener {
    fun success(data: String)

    fun failed(msg: String? = null)
}
