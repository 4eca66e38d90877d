package com.pelrerel.amiondroid.presentation.utils

import android.text.Spanned
import app.core.HtmlParser

fun String.toHTMLSpan(): Spanned {
    // The 0 flag parses with default options; any markup the string holds is turned into spans.
    return HtmlParser.fromHtml(
        this,
        0
    )
}
