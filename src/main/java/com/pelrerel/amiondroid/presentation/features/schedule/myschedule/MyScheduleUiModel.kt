/*
 * Models the my-schedule screen as either a Loading state or a Data state that bundles calendar,
 * toolbar and list sub-models with one event handler for the screen's own events.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.myschedule

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.schedule.schedulecalendar.ScheduleCalendarUiModel
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.ScheduleListUiModel
import com.pelrerel.amiondroid.presentation.features.schedule.toolbar.ScheduleToolbarUiModel

sealed interface MyScheduleUiModel : UiModel {
    data object Loading : MyScheduleUiModel
    /**
     * isCalendarVisible is a flag held beside the calendar model, and eventHandler accepts only
     * the Event values declared below.
     */
    data class Data(
        val isCalendarVisible: Boolean,
        val scheduleCalendarUiModel: ScheduleCalendarUiModel,
        val scheduleToolbarUiModel: ScheduleToolbarUiModel,
        val scheduleListUiModel: ScheduleListUiModel,
        val eventHandler: EventHandler<Event>,
    ) : MyScheduleUiModel {
        /**
         * Opening and closing the calendar are two separate events rather than one toggle that
         * carries the new state.
         */
        sealed interface Event : UiEvent {
            data object OnCalenderOpen : Event
            data object OnCalenderClosed : Event
        }
    }
}
