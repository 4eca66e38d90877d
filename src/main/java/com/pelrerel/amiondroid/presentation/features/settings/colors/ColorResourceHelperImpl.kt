/*
 * Builds a map from capitalized color resource names to color values, read from the
 * schedule_colors array resource.
 */
package com.pelrerel.amiondroid.presentation.features.settings.colors

import android.app.Application
import com.pelrerel.amiondroid.domain.features.settings.colors.ColorResourceHelper
import com.pelrerel.amiondroid.presentation.R
import org.koin.core.annotation.Factory

@Factory
class ColorResourceHelperImpl(
    private val application: Application,
) : ColorResourceHelper {

    /**
     * As a getter, this re-reads the resource and returns a new map on every access.
     */
    override val colors: MutableMap<String, Int> get() {
        val typedArray = application.resources.obtainTypedArray(R.array.schedule_colors)
        val colorList = mutableMapOf<String, Int>()
        for (i in 0 until typedArray.length()) {
            // Fallback is red without an alpha channel
            val colorValue = typedArray.getColor(i, 0xFF0000)
            val colorIndex = typedArray.getResourceId(i, -1)
            val resourceName = application.resources.getResourceEntryName(colorIndex).run {
                if (isNotEmpty()) {
                    // Only the first letter is uppercased, so an entry named "blue" becomes the
                    // key "Blue".
                    first().uppercase() + substring(1)
                } else this
            }
            // If two entries share a name, the later one overwrites the earlier value.
            colorList[resourceName] = colorValue
        }

        // Recycling must come after the loop, because the array cannot be read once it is
        // recycled.
        typedArray.recycle()
        return colorList
    }
}
