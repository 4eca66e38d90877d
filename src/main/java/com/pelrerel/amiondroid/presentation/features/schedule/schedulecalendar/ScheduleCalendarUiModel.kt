/*
 * Models the schedule calendar screen's state as either a loading placeholder or a data snapshot
 * holding the month range, selection, week layout and a per-date map of day models. The data state
 * and each day model each carry their own event handler, so swipes are reported at calendar level
 * and date clicks at day level.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.schedulecalendar

import com.kizitonwose.calendar.core.CalendarMonth
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

sealed interface ScheduleCalendarUiModel : UiModel {

    data object Loading : ScheduleCalendarUiModel

    data class Data(
        val startMonth: YearMonth,
        val endMonth: YearMonth,
        val firstVisibleMonth: YearMonth,
        val currentStartOfWeek: DayOfWeek,
        val currentSelectedDate: LocalDate,
        val weekdayHeaders: List<String>,
        val weeksInCurrentMonth: Int,
        val isCalendarVisible: Boolean,
        val days: Map<LocalDate, DayUiModel>,
        val eventHandler: EventHandler<Event>,
    ) : ScheduleCalendarUiModel {
        sealed interface Event : UiEvent {
            /**
             * Carries the month the calendar moved to as the library's CalendarMonth, not as a
             * YearMonth.
             */
            data class OnCalendarSwipe(val nextMonth: CalendarMonth) : Event
        }
    }

    data class DayUiModel(
        val isToday: Boolean,
        val isCurrentSelectedDate: Boolean,
        val hasOwnedShifts: Boolean,
        val followedShifts: List<Int>?,
        val isEnabled: Boolean,
        val hasOverflowShifts: Boolean,
        val showClaimYourSchedule: Boolean,
        val events: EventHandler<Event>
    ) : UiModel {
        sealed interface Event : UiEvent {
            data object OnDateClicked : Event
        }
    }
}
