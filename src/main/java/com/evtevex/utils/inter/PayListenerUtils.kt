/*
 * Shares payment outcomes through a process-wide listener list. Despite their names, both add
 * methods dispatch rather than register: one sends null for a failure, the other the new coin
 * balance.
 */
package com.evtevex.utils.inter

import java.util.concurrent.CopyOnWriteArrayList

/** Hands payment outcomes to the registered listeners: the new coin balance, or null for a failure. */
object PayListenerUtils {
    /**
     * Public, so callers add and remove listeners here. Copy-on-write means a listener can
     * unregister during a dispatch without breaking the loop.
     */
    val listeners = CopyOnWriteArrayList<StrListener>()

    fun addPayResultFailure() = listeners.forEach { it.result(null) }

    fun addPayResultSuccess(goldcoin: String) = listeners.forEach { it.result(goldcoin) }
}
