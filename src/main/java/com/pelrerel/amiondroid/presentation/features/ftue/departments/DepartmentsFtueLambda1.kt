/*
 * Holds a composable lambda, stored as a value so it can be passed along, that only renders
 * FtueItemShimmer.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.departments

import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.compose.composables.FtueItemShimmer

internal val departmentsFtueShimmer: @Composable () -> Unit = {
    FtueItemShimmer()
}
