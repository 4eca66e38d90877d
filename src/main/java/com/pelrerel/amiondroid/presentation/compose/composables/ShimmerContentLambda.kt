package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.runtime.Composable

/**
 * Composes [content] for one of the repeated rows.
 */
@Composable
@Suppress("FunctionName")
internal fun ShimmerContent(content: @Composable () -> Unit) {
    content()
}
