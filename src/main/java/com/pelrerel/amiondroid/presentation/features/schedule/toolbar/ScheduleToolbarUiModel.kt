/*
 * Models the schedule toolbar as a loading or loaded state; each state carries visibility flags
 * and a handler that the screen sends user actions to.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.toolbar

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

sealed interface ScheduleToolbarUiModel : UiModel {

    data class Loading(
        val isSettingsVisible: Boolean,
        val events: EventHandler<Event>
    ) : ScheduleToolbarUiModel

    data class Data(
        val isFilterVisible: Boolean,
        val isCalendarVisible: Boolean,
        val isSettingsVisible: Boolean,
        val subtitle: String,
        val date: String,
        val events: EventHandler<Event>
    ) : ScheduleToolbarUiModel {

        sealed interface Event : UiEvent {
            data object OnFilterClicked : Event
            data object OnDateClicked : Event
        }
    }

    /**
     * Because this extends Data.Event, Data's handler also accepts these three events, while
     * Loading's handler, typed to this interface, never gets filter or date clicks.
     */
    sealed interface Event : Data.Event {
        data object OnBack : Event
        data object OnTodayClicked : Event
        data object OnSettingsClicked : Event
    }
}
