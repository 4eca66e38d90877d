/*
 * Holds a single no-argument composable lambda that renders nothing.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.runtime.Composable

internal object ComposableSingletonsLoadingView {
  @JvmField
  internal val lambda_1: @Composable () -> Unit = {
  }
}
