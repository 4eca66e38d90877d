/*
 * Holds shared composable lambdas for a toolbar, made of empty row-scoped action slots and
 * back-arrow icons. Each icon draws dox_arrow_back tinted with iconTint from amionColors.current,
 * so the tint follows whichever theme supplies that value.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors

internal object ComposableSingletonsAmionToolbar {
  @JvmField
  internal val lambda_1: @Composable RowScope.() -> Unit = {
  }

  @JvmField
  internal val lambda_2: @Composable () -> Unit = {
    Icon(
        painter = painterResource(
            id = R.drawable.dox_arrow_back
        ),
        contentDescription = "Back",
        tint = amionColors.current.iconTint)
}

  @JvmField
  internal val lambda_3: @Composable RowScope.() -> Unit = {
  }

  /**
   * Renders the same as lambda_2, but it is a separate instance, so changing one leaves the other
   * untouched.
   */
  @JvmField
  internal val lambda_4: @Composable () -> Unit = {
    Icon(
        painter = painterResource(
            id = R.drawable.dox_arrow_back
        ),
        contentDescription = "Back",
        tint = amionColors.current.iconTint)
}
}
