/*
 * Generic callback that receives one result of type T, which may be null.
 */
package com.evtevex.utils.inter

interface AnyListener2<T> {

    fun result(value: T?)

}
