/*
 * Rebuilds a calendar state from a positional list by casting each slot to the type it is expected
 * to hold.
 */
package app.core

import com.kizitonwose.calendar.core.OutDateStyle
import java.time.DayOfWeek
import java.time.YearMonth

/**
 * Restores a [CalendarState] from its saved list form.
 */
public class CalendarStateMapper : Function1<List<Any?>, CalendarState> {
    override operator fun invoke(array: List<Any?>): CalendarState {
        val month = array[0] as YearMonth
        val minMonth = array[1] as YearMonth
        val maxMonth = array[2] as YearMonth
        val firstDayOfWeek = array[3] as DayOfWeek
        val outDateStyle = array[4] as OutDateStyle
        // Slots 5 and 6 together form the scroll position, so the list needs seven entries; a
        // shorter list or a slot of the wrong type throws.
        val scrollPosition = ScrollPosition(array[5] as Int, array[6] as Int)
        return CalendarState(month, minMonth, firstDayOfWeek, maxMonth, outDateStyle, scrollPosition)
    }
}
