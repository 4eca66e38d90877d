/*
 * Holds four shared composable lambdas as static fields. The first two are empty slots that take a
 * RowScope as a plain argument, while the last two run with RowScope as receiver and show the
 * localized ok or cancel label.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelrerel.amiondroid.presentation.R

internal object ComposableSingletonsAlertDialogScaffold {
  @JvmField
  internal val lambda_1: @Composable (RowScope) -> Unit = {
  }

  @JvmField
  internal val lambda_2: @Composable (RowScope) -> Unit = {
  }

  /**
   * stringResource reads the label at composition time, so it follows the current locale.
   */
  @JvmField
  internal val lambda_3: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(
          R.string.ok
        )
    )
  }

  @JvmField
  internal val lambda_4: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(
          R.string.cancel
        )
    )
  }
}
