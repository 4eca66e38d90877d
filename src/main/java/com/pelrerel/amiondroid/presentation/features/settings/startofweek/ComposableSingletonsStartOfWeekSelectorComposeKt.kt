/*
 * Holds one composable lambda that draws the vertical-dots options icon for the start-of-week
 * selector, with an accessibility label and the current theme's icon tint.
 */
package com.pelrerel.amiondroid.presentation.features.settings.startofweek

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable

import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.features.settings.iconColor

object ComposableSingletonsStartOfWeekSelectorComposeKt {
  internal val lambda1: @Composable () -> Unit = {
    Icon(Icons.Filled.MoreVert, "start of week options", tint = amionColors.current.iconColor)
  }
}
