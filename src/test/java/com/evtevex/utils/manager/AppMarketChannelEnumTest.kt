/*
 * getCodeByChannelName matches names exactly and case-sensitively; lowercase, unknown or null
 * names all give 19.
 */
package com.evtevex.utils.manager

import org.junit.Assert.assertEquals
import org.junit.Test

class AppMarketChannelEnumTest {
    @Test
    fun aNamedChannelGivesItsCodeAndAnyOtherNameNineteen() {
        assertEquals(listOf(2, 54, 45, 19, 19, 19),
            listOf("Xiaomi", "KOC3安卓", "Aimi01", "xiaomi", "2", null).map { AppMarketChannelEnum.getCodeByChannelName(it) })
    }
}
