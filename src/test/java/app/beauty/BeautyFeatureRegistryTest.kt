/*
 * Checks that each SimpleBeautyType gets its own feature id, and that hasFeature refuses every
 * type both before and after an entry is removed.
 */
package app.beauty

import com.cosmos.beauty.module.beauty.SimpleBeautyType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class BeautyFeatureRegistryTest {
    @Test
    fun everyTypeHasItsOwnFeatureIdAndTheRefusingLicenceCheckDecides() {
        val registry = BeautyFeatureRegistry()
        val ids = SimpleBeautyType.values().map { registry.features[it] }
        // With nulls dropped and duplicates merged, the set shrinks if any type lacks an id or
        // shares one.
        assertEquals(SimpleBeautyType.values().size, ids.filterNotNull().toSet().size)
        assertFalse(SimpleBeautyType.values().any { registry.hasFeature(it) })
        registry.features.remove(SimpleBeautyType.BIG_EYE)
        assertFalse(registry.hasFeature(SimpleBeautyType.BIG_EYE))
    }
}
