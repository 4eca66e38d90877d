/*
 * Lays out a full-size column painted with the theme's background colour, with an optional top bar
 * placed above the caller's content.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors

@Composable
fun ContentScaffold(
  modifier: Modifier = Modifier,
  topBar: @Composable () -> Unit = {},
  content: @Composable ColumnScope.() -> Unit
) {
  // The caller's modifier is chained after the size and background, so padding it adds insets the
  // children while the background still fills the whole area.
  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(color = amionColors.current.background)
      .then(modifier)
  ) {
    // Keeps the top bar drawn above the content.
    Row(Modifier.zIndex(100f)) {
      topBar()
    }
    // Content follows the top bar in the column.
    content()
  }
}
