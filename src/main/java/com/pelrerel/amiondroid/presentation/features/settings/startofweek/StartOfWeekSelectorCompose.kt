/*
 * Draws the start-of-week setting as a row. The label and the saved day sit on the left, and a
 * button on the right opens a menu of the model's days. Whether the menu is open lives only in
 * this composable. A pick closes the menu and goes out as OnSelectDay through the picked day's own
 * handler. The day shown under the label changes only when a new model arrives.
 */
package com.pelrerel.amiondroid.presentation.features.settings.startofweek

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.pelrerel.amiondroid.presentation.features.settings.textSecondary

/**
 * The start-of-week row: the saved day under the label, and an overflow menu listing the days.
 */
@Composable
fun StartOfWeek(uiModel: StartOfWeekSelectorUiModel) {
    // Remembered, so recompositions keep the menu open. It starts closed each time the row enters
    // composition and is never part of the model.
    var expanded by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = spacingLarge),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the two texts all the width the button leaves, which pushes the button
        // to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.settings_start_of_week),
                color = amionColors.current.textPrimary,
                style = typography.bodyLarge
            )
            Text(text = uiModel.currentDay, color = amionColors.current.textSecondary, style = typography.bodyMedium)
        }
        Box {
            IconButton(onClick = { expanded = true }, content = ComposableSingletonsStartOfWeekSelectorComposeKt.lambda1)
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // There is one item per day, in the model's order. The chosen day is known by
                // which day's handler receives the event, so the event itself carries no data.
                uiModel.days.forEach { day ->
                    DropdownMenuItem(onClick = {
                        expanded = false
                        day.events.handle(StartOfWeekSelectorUiModel.SelectableDay.Event.OnSelectDay)
                    }) {
                        Text(text = day.name, style = typography.bodyLarge)
                    }
                }
            }
        }
    }
}
