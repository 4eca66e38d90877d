/*
 * Models the department selector as either hidden or a required picker. Each picker item carries
 * its own event handler, and OnSelect is its only event.
 */
package com.pelrerel.amiondroid.presentation.features.staffSearch.departmentSelector

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

sealed interface DepartmentSelectorUiModel : UiModel {
    /**
     * text is the selected department's name, null when nothing is selected.
     */
    data class Required(
        val currentSelectedDepartmentUsername: String?,
        val text: String?,
        val hasError: Boolean,
        val departments: List<DepartmentSelectorItem>
    ) : DepartmentSelectorUiModel

    data object Hidden : DepartmentSelectorUiModel

    data class DepartmentSelectorItem(
        val name: String,
        val username: String,
        val eventHandler: EventHandler<Event>
    ) {
        sealed interface Event : UiEvent {
            data object OnSelect : Event
        }
    }
}
