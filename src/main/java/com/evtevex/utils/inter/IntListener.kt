/*
 * Callback that receives a single non-null Int result.
 */
package com.evtevex.utils.inter

interface IntListener {

    fun result(m: Int)

}
