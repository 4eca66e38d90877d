/*
 * Renders one tappable schedule row, with a title and subtitle stacked on the left and a selector
 * on the right that the caller supplies. Both texts are cut to one line with an ellipsis, and a
 * bottom border inset from the start separates rows.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.schedules

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow

import com.pelrerel.amiondroid.presentation.compose.modifiers.bottomRectBorder
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingSmall
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.pelrerel.amiondroid.presentation.compose.theme.typography

/**
 * When isEnabled is false the row ignores taps, but the selector is still drawn and keeps any
 * input handling of its own.
 */
@Composable
fun ScheduleItem(
    onClick: () -> Unit,
    title: AnnotatedString,
    subtitle: String,
    isEnabled: Boolean,
    selector: @Composable RowScope .() -> Unit,
) {
    Row(
        modifier = Modifier
            .clickable(
                enabled = isEnabled,
                onClick = onClick
            )
            .bottomRectBorder(
                paddingStart = spacingLarge
            )
            .padding(
                top = spacingLarge,
                bottom = spacingSmall,
                end = spacingStandard
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column the width left after the selector, so long titles end
        // in an ellipsis instead of pushing the selector off the row.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = typography.titleMedium
            )
            Text(
                text = subtitle,
                color = amionColors.current.onSurface,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = typography.bodySmall
            )
        }
        // The selector runs in RowScope, so it can use Row modifiers such as align, and it follows
        // the text at its natural width.
        selector()
    }
}
