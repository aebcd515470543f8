/*
 * Callback with a single no-argument hook, playComplete.
 */
package com.evtevex.utils.listener

interface MedidaPlayerInterface {
    fun playComplete()
}
