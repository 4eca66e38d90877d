package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.runtime.Composable

/**
 * Composes [content] for measuring the size of one row.
 */
@Composable
@Suppress("FunctionName")
internal fun ShimmerPlaceable(content: @Composable () -> Unit) {
    content()
}
