package com.pelrerel.amiondroid.presentation.features.schedule.schedulecalendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.core.CalendarMonth
import kotlinx.coroutines.flow.filter

/**
 * The two resting places of the calendar that slides above a schedule list.
 */
enum class CalendarVisibleState {
    Open,
    Closed,
}

/**
 * The largest multiple of [divisor] that is not above this value, e.g. 362.closestDivisible(7)
 * is 357.
 */
fun Int.closestDivisible(divisor: Int): Int = this - this % divisor

/**
 * The first visible month, read again only once a scroll has settled.
 */
@Composable
fun rememberFirstVisibleMonthAfterScroll(state: CalendarState): CalendarMonth {
    // Keyed on the state, so a new CalendarState starts again from its own first visible month.
    val visibleMonth = remember(state) { mutableStateOf(state.firstVisibleMonth) }
    LaunchedEffect(state) {
        // snapshotFlow emits the current value first. When idle, the month is read as soon as the
        // effect starts, and then after each scroll ends.
        snapshotFlow { state.isScrollInProgress }
            .filter { scrolling -> !scrolling }
            .collect { visibleMonth.value = state.firstVisibleMonth }
    }
    // Mid-scroll this stays on the month read last.
    return visibleMonth.value
}
