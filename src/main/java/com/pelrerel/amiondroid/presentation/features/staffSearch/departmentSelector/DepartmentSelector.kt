/*
 * Shows the department picker for staff search in one of two shapes. Hidden draws nothing.
 * Required draws a tappable line of text with a dropdown of the model's departments. The menu's
 * open flag is local remembered state. The selected text, the error state and each department's
 * handler all come from the model.
 */
package com.pelrerel.amiondroid.presentation.features.staffSearch.departmentSelector

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.typography

/**
 * The selected department, or a prompt to pick one; a tap lists the account's departments and a
 * pick goes out through that department's handler. Hidden draws nothing.
 */
@Composable
fun DepartmentSelector(uiModel: DepartmentSelectorUiModel) {
    when (uiModel) {
        is DepartmentSelectorUiModel.Hidden -> Unit
        is DepartmentSelectorUiModel.Required -> {
            var expanded by remember { mutableStateOf(false) }
            Box {
                // With text null, the no-department prompt is shown. hasError switches the text to
                // the error colour. clickable comes before padding, so a tap on the padded area
                // also opens the menu.
                Text(
                    text = uiModel.text ?: stringResource(R.string.no_department_selected),
                    color = if (uiModel.hasError) amionColors.current.error else amionColors.current.onSurface,
                    style = typography.bodyLarge,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { expanded = true }
                        .padding(spacingLarge),
                )
                DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                    // Each pick first closes the menu, then sends OnSelect to that item's own
                    // handler. The chosen department is known from which handler fires, not from
                    // the event.
                    uiModel.departments.forEach { item ->
                        DropdownMenuItem(
                            text = { Text(item.name) },
                            onClick = {
                                expanded = false
                                item.eventHandler.handle(DepartmentSelectorUiModel.DepartmentSelectorItem.Event.OnSelect)
                            },
                        )
                    }
                }
            }
        }
    }
}
