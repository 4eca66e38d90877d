/*
 * Parses this string as HTML into styled text, where flag 0 is the legacy mode,
 * FROM_HTML_MODE_LEGACY.
 */
package com.pelrerel.amiondroid.presentation.utils

import android.text.Spanned
import androidx.core.text.HtmlCompat

fun String.toHTMLSpan(): Spanned {
    return HtmlCompat.fromHtml(
        this,
        0
    )
}
