/*
 * Functional callback for one nullable string, so callers can pass a lambda.
 */
package com.evtevex.utils.inter

fun interface StrListener {

    fun result(str: String?)

}
