/*
 * Wraps sheet content in a column, with top padding equal to the theme corner radius and an
 * optional themed title. A navigation-bar spacer follows the content, so the last items are not
 * drawn under the system bar.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.shapeRadius
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.typography

@Composable
fun BottomSheetScaffold(title: String = "", content: @Composable ColumnScope.() -> Unit) = Column(
    modifier = Modifier
        .padding(top = shapeRadius)
) {
    // With the default empty title no Text is emitted, so content starts directly below the top
    // padding.
    if (title.isNotEmpty()) Text(
        text = title,
        modifier = Modifier
            .padding(start = spacingLarge, bottom = spacingLarge),
        color = amionColors.current.textPrimary,
        style = typography.titleLarge
    )
    content()
    // Placed after content so the spacer is always the last child of the column.
    NavigationBarInsetSpacer()
}
