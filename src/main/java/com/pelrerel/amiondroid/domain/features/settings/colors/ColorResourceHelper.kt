/*
 * Exposes a mutable String-to-Int colors map that callers change in place.
 */
package com.pelrerel.amiondroid.domain.features.settings.colors

interface ColorResourceHelper {
    val colors: MutableMap<String, Int>
}
