package com.pelrerel.amiondroid.presentation.utils

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * Resolves a color attribute against this context's theme.
 */
@ColorInt
fun Context.getColorFromAttr(@AttrRes attrColor: Int): Int {
    val typedValue = TypedValue()
    // If the attribute does not resolve, data keeps its default 0, which is a fully transparent
    // color.
    theme.resolveAttribute(attrColor, typedValue, true)
    return typedValue.data
}
