/*
 * Carries the schedule screen's date range and current date, plus flags for list swiping, calendar
 * swiping and calendar visibility.
 */
package com.pelrerel.amiondroid.presentation.features.schedule

import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import java.time.LocalDate

data class ScheduleUiModel(
    val firstDate: LocalDate,
    val lastDate: LocalDate,
    val currentDate: LocalDate,
    val isScheduleListSwipeEnabled: Boolean,
    val isCalendarSwipeEnabled: Boolean,
    val isCalendarVisible: Boolean,
) : UiModel
