/*
 * Holds one column-scoped composable lambda that draws the ic_amion_logo drawable as an Image,
 * with a fixed English content description instead of a string resource.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.pelrerel.amiondroid.presentation.R

internal object ComposableSingletonsAvatarView {
  @JvmField
  internal val lambda_1: @Composable ColumnScope.() -> Unit = {
    Image(
        painter = painterResource(
            id = R.drawable.ic_amion_logo
        ),
        contentDescription = "amion logo"
    )
  }
}
