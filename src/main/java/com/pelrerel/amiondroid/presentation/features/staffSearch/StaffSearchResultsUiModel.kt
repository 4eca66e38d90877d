/*
 * Declares the four states the staff search screen can be in: loading, empty, a results list, or a
 * prompt to choose a department. The data and prompt states each carry a handler for their own
 * single event.
 */
package com.pelrerel.amiondroid.presentation.features.staffSearch

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

sealed interface StaffSearchResultsUiModel : UiModel {
    data object Loading : StaffSearchResultsUiModel

    data object Empty : StaffSearchResultsUiModel

    /**
     * loadingMorePages comes from the last observed page, and LoadMore asks the presenter for the
     * next search.
     */
    data class Data(val results: List<StaffSearchResultUiModel>, val loadingMorePages: Boolean, val eventHandler: EventHandler<Event>) : StaffSearchResultsUiModel {
        sealed interface Event : UiEvent {
            data object LoadMore : Event
        }

        sealed interface Result : UiModel
    }

    /**
     * Returned when the login has departments but none is selected, before any search starts.
     */
    data class NoDepartment(val eventHandler: EventHandler<Event>) : StaffSearchResultsUiModel {
        sealed interface Event : UiEvent {
            data object SelectDepartment : Event
        }
    }
}
