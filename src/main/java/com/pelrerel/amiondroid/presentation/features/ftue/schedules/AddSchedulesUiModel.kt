package com.pelrerel.amiondroid.presentation.features.ftue.schedules

import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import shared.ScheduleName

/**
 * UI Model class for the Add Schedule screen.
 *
 * @property loading Boolean flag for if the UI is in a loading state.
 * @property toolbar The UiModel for the toolbar, sealed interface with subtypes for default and search states.
 */
data class AddSchedulesUiModel(
    val loading: Boolean,
    val toolbar: Toolbar,
    val searchResults: SearchResults,
    val actionButton: ActionButton,
) : UiModel {
    /**
     * Toolbar-specific UI Model, for either default or search state.
     */
    sealed interface Toolbar : UiModel {
        /**
         * Default-state toolbar.
         */
        object Default : Toolbar

        /**
         * Toolbar in search-state.
         *
         * @property searchInput The search input.
         */
        data class Search(val searchInput: String) : Toolbar
    }

    /**
     * Search results have three states: Nothing when no search result is shown, NoResults for an
     * empty result, and Results carrying the schedules to list.
     */
    sealed interface SearchResults : UiModel {
        object Nothing : SearchResults

        object NoResults : SearchResults

        data class Results(val schedules: List<Schedule>) : SearchResults
    }

    /**
     * Selected marks whether the user picked this schedule for adding.
     */
    data class Schedule(val id: Long, val name: ScheduleName, val credential: String, val selected: Boolean) : UiModel

    /**
     * The bottom button is either hidden (Nothing), a skip action, or an add action whose label is
     * supplied as text.
     */
    sealed interface ActionButton : UiModel {
        object Nothing : ActionButton

        object Skip : ActionButton

        data class AddSchedules(val label: String) : ActionButton
    }
}
