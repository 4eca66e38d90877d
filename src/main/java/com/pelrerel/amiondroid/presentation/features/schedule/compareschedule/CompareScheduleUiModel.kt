/*
 * Represents the compare-schedule screen as a sealed choice between Loading and Data. Data bundles
 * the calendar, toolbar and list sub-models with a calendar visibility flag, plus an eventHandler
 * through which the screen reports calendar opening, closing and disposal.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.compareschedule

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.schedule.schedulecalendar.ScheduleCalendarUiModel
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.ScheduleListUiModel
import com.pelrerel.amiondroid.presentation.features.schedule.toolbar.ScheduleToolbarUiModel

internal sealed interface CompareScheduleUiModel : UiModel {
    data class Data(
        val isCalendarVisible: Boolean,
        val scheduleCalendarUiModel: ScheduleCalendarUiModel,
        val scheduleToolbarUiModel: ScheduleToolbarUiModel,
        val scheduleListUiModel: ScheduleListUiModel,
        val eventHandler: EventHandler<Event>,
    ) : CompareScheduleUiModel {

        /**
         * Because Event is sealed, a when over it can cover all three cases without an else
         * branch.
         */
        sealed interface Event : UiEvent {
            data object OnCalenderOpen : Event
            data object OnCalenderClosed : Event
            data object OnDispose : Event
        }
    }

    /**
     * Unlike Data, Loading carries no fields.
     */
    data object Loading : CompareScheduleUiModel
}
