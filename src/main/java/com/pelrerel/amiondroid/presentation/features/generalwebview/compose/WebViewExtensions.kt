package com.pelrerel.amiondroid.presentation.features.generalwebview.compose

import android.webkit.WebView
import com.pelrerel.amiondroid.presentation.utils.dp

internal fun WebView.impressionIdChanged() {
    // Calls a page-defined function; a null callback discards the result.
    evaluateJavascript("impressionIDChanged()", null)
}

internal fun WebView.sendPageOffsets() {
    // Reports the visible page range to the page script, in dp
    val top = 0
    // Converts the view height from pixels to dp, truncating any fraction.
    val bottom = height.toFloat().dp.toInt()

    evaluateJavascript("nativeScreenTopBottomChanged($top, $bottom)", null)
}
