/*
 * Provides calendar state through a Koin factory instead of a direct call to
 * rememberCalendarState. Because the class is open, tests can substitute their own state. create
 * must run inside composition.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.annotation.OpenForTesting
import androidx.compose.runtime.Composable
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.OutDateStyle

import java.time.DayOfWeek
import java.time.YearMonth

import org.koin.core.annotation.Factory

@Factory
@OpenForTesting
open class CalendarStateFactory {
    /**
     * All five arguments pass unchanged to rememberCalendarState, so the returned state is
     * remembered across recompositions.
     */
    @Composable
    fun create(
        startMonth: YearMonth,
        endMonth: YearMonth,
        firstVisibleMonth: YearMonth,
        firstDayOfWeek: DayOfWeek,
        outDateStyle: OutDateStyle
    ) = rememberCalendarState(
        startMonth = startMonth,
        endMonth = endMonth,
        firstVisibleMonth = firstVisibleMonth,
        firstDayOfWeek = firstDayOfWeek,
        outDateStyle = outDateStyle
    )
}
