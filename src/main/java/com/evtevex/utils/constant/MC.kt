/*
 * Constants whose string values equal their names, used as module log tags.
 */
package com.evtevex.utils.constant

/** Log tags (modules) for [com.evtevex.utils.util.L.m]. */
object MC {
    const val M_OAID = "M_OAID"
    const val M_LOGIN = "M_LOGIN"
    const val M_ACTIVITY = "M_ACTIVITY"
}
