/*
 * Callback that receives a single result of any type, possibly null.
 */
package com.evtevex.utils.inter

interface AnyListener {

    fun result(value: Any?)

}
