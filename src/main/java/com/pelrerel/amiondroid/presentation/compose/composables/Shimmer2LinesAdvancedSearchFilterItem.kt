/*
 * Draws one full-width row on the theme's surface color, padded by spacingLarge on every side,
 * with two empty text lines that carry the doxPlaceholder modifier.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelrerel.amiondroid.presentation.compose.modifiers.doxPlaceholder
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard

/**
 * A list row of two placeholder lines, shown while a filterable list loads.
 */
@Composable
fun Shimmer2LinesAdvancedSearchFilterItem() {
    // spacedBy puts spacingStandard between the two lines only, not above the first or below the
    // last.
    Column(
        Modifier
            .fillMaxWidth()
            .background(amionColors.current.surface)
            .padding(spacingLarge),
        verticalArrangement = Arrangement.spacedBy(spacingStandard)
    ) {
        // With empty text, the fixed height and width alone size each line; the second is twice as
        // wide, 180 against 90 dp, so the pair reads as a short line and a long one.
        Text(text = "", modifier = Modifier.height(10.dp).width(90.dp).doxPlaceholder())
        Text(text = "", modifier = Modifier.height(10.dp).width(180.dp).doxPlaceholder())
    }
}
