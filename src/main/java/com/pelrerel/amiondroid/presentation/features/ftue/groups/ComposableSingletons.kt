/*
 * Holds one shared composable lambda that draws a single FtueItemShimmer each time it runs.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.groups

import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.compose.composables.FtueItemShimmer

object ComposableSingletons {
    internal val lambda1: @Composable () -> Unit = { FtueItemShimmer() }
}
