package com.pelrerel.amiondroid.presentation.features.ftue.schedules

import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent

/**
 * UI events for the Add Schedule screen, sealed type for events: [AddSchedulesUiEvent.OnSearchInputChange],
 * [AddSchedulesUiEvent.OnEnterSearchMode], [AddSchedulesUiEvent.OnExitSearchMode], [AddSchedulesUiEvent.OnBack].
 *
 * UI events represent the event types that can happen on the screen.
 *
 * @see [UiEvent]
 */
sealed interface AddSchedulesUiEvent : UiEvent {

    /**
     * Event type for navigating back.
     */
    object OnBack : AddSchedulesUiEvent

    /**
     * Event type for entering search mode.
     */
    object OnEnterSearchMode : AddSchedulesUiEvent

    /**
     * Event type for exiting search mode.
     */
    object OnExitSearchMode : AddSchedulesUiEvent

    /**
     * Event type for clearing the search input.
     */
    object OnClearSearchInput : AddSchedulesUiEvent

    /**
     * Event type for when the search input changes, containing [searchInput] being the new search input.
     */
    data class OnSearchInputChange(val searchInput: String) : AddSchedulesUiEvent

    /**
     * Event type for selecting a schedule.
     *
     * @property id The id of the schedule to select.
     */
    data class OnSelectSchedule(val id: Long) : AddSchedulesUiEvent

    /**
     * Event type for skipping this step.
     */
    object OnSkip : AddSchedulesUiEvent

    /**
     * Event type for adding the selected schedules.
     */
    object OnAddSchedules : AddSchedulesUiEvent

    /**
     * Event type for tracking the screen.
     */
    object OnTrackScreen : AddSchedulesUiEvent
}
