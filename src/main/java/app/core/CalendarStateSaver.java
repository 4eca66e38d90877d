/*
 * Saves a MonthCalendarState for Compose saveable state as a seven-item list: start month, end
 * month, first visible month, first day of week, out-date style, then the list's first visible
 * item index and its scroll offset.
 */
package app.core;

import androidx.compose.runtime.saveable.SaverScope;

import java.time.DayOfWeek;
import java.time.YearMonth;

import kotlin.jvm.functions.Function2;

public final class CalendarStateSaver implements Function2 {
    @Override
    public final Object invoke(Object scopeObject, Object stateObject) {
        SaverScope listSaver = (SaverScope) scopeObject;
        // Slots are read back by position, so reordering or resizing this array changes the saved
        // format.
        Object[] values = new Object[7];
        MonthCalendarState it = (MonthCalendarState) stateObject;
        RuntimeChecks.checkNotNullParameter(listSaver, "$this$listSaver");
        RuntimeChecks.checkNotNullParameter(it, "it");
        values[0] = it.getStartMonth();
        values[1] = (YearMonth) it.endMonthState.getValue();
        // Only the year-month of the first visible month is kept, not the rest of its month data.
        values[2] = ((CalendarMonthData) it.firstVisibleMonthState.getValue()).yearMonth;
        values[3] = (DayOfWeek) it.firstDayOfWeekState.getValue();
        values[4] = (OutDateStyleOption) it.outDateStyleState.getValue();
        ListScrollState listState = it.listState;
        values[5] = listState.getFirstVisibleItemIndex();
        values[6] = listState.getFirstVisibleItemScrollOffset();
        return MidSection.listOf(values);
    }
}
