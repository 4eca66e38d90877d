/*
 * Lays out a screen whose caller-supplied content fills the space above one full-width button
 * pinned to the bottom. The outer column paints the theme background and keeps clear of the
 * navigation bar and keyboard. The caller's modifier is applied after those insets. The content
 * row takes all leftover height, so the button row always ends up at the bottom edge.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge

@Composable
fun BottomButtonColumn(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    buttonText: String,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // Background comes before the inset paddings, so the colour also fills the area behind the
    // navigation bar and keyboard. The caller's modifier is chained last, so any padding it adds
    // sits inside the inset area rather than replacing it.
    Column(
        modifier = Modifier
            .background(color = amionColors.current.background)
            .navigationBarsPadding()
            .imePadding()
            .then(modifier),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weight of 1f gives this row all height not used by the button row. It also keeps the
        // button at the bottom even when the content is short.
        Row(
            modifier = Modifier.weight(1f)
        ) {
            content()
        }

        Row {
            // When enabled is false the button is drawn disabled and onClick does not fire.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .padding(
                        horizontal = spacingLarge,
                        vertical = spacingExtraLarge,
                    )
                    .fillMaxWidth(),
                enabled = enabled
            ) {
                Text(buttonText)
            }
        }
    }
}
