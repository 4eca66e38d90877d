/*
 * Holds one empty, parameterless composable lambda kept as a static field.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.runtime.Composable

internal object ComposableSingletonsContentScaffold {
  @JvmField
  internal val lambda_1: @Composable () -> Unit = {
  }
}
