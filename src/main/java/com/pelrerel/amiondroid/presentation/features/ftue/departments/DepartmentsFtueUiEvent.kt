/*
 * Defines the user actions of the departments FTUE screen as one event interface. Actions that
 * carry a value, such as search text or a department username, are data classes, and the rest are
 * singleton objects.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.departments

import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent

interface DepartmentsFtueUiEvent : UiEvent {

    data class OnSearchInputChange(val searchInput: String) : DepartmentsFtueUiEvent

    object OnClearSearchInput : DepartmentsFtueUiEvent

    data class OnSelectDepartment(val departmentUsername: String) : DepartmentsFtueUiEvent

    object OnTrackScreen : DepartmentsFtueUiEvent

    object OnBack : DepartmentsFtueUiEvent

    object OnEnterSearchMode : DepartmentsFtueUiEvent

    object OnExitSearchMode : DepartmentsFtueUiEvent
}
