/*
 * Holds a snackbar renderer that draws a Material3 Snackbar for the given data and dismisses it
 * when its surface is tapped.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelrerel.amiondroid.presentation.compose.modifiers.clickableNoIndication

internal object ComposableSingletonsSwipeableSnackbarHost {
  @JvmField
  internal val lambda_1: @Composable (SnackbarData) -> Unit = { snackbarData ->
    Snackbar(
        snackbarData = snackbarData,
        modifier = Modifier.clickableNoIndication {
          // Calling dismiss resumes the pending showSnackbar call with a Dismissed result.
          snackbarData.dismiss()
        }
    )
  }
}
