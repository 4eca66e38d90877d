/*
 * Builds bold-highlighted search text: the query is found case-insensitively, the result is split
 * around it, and the matched part is wrapped in a span with font weight cr1.t.
 */
package com.pelrerel.amiondroid.presentation.features.ftue

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import o.cr1

// Emphasizes the first case-insensitive match of input in result; yields empty text when there is no match.
fun highlightSearchResult(
    result: String,
    input: String,
    extra: AnnotatedString.Builder.() -> Unit = {},
): AnnotatedString =
    buildAnnotatedString {
        val startIndex = result.indexOf(input, ignoreCase = true)
        // This end index is computed before the match check. For "Marketing" and "ket", startIndex
        // 3 gives 6, so the output is "Mar", then bold "ket", then "ing".
        val thisIndex = input.length + startIndex
        if (startIndex != -1) {
            append(result.substring(0, startIndex))
            withStyle(style = SpanStyle(fontWeight = cr1.t)) {
                append(result.substring(startIndex = startIndex, endIndex = thisIndex))
            }
            append(result.substring(startIndex = thisIndex))
            // The extra builder content runs only on a match and is appended after the highlighted
            // text.
            extra()
        }
    }
