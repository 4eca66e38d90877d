/*
 * Handles a click on one cell of a year grid. It builds a CalendarMonth from the stored position
 * and the month of the calendar's y0, and keeps it within the start and end of x0. It then passes
 * the result to R and calls S(1).
 */
package app.core;

import android.view.View;

import com.google.android.material.datepicker.MaterialCalendar;

import java.util.Calendar;

public final class YearClickListener implements View.OnClickListener {
    public final YearGridAdapter adapter;
    public final int position;

    public YearClickListener(YearGridAdapter yearGridAdapter, int i) {
        this.adapter = yearGridAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        YearGridAdapter yearGridAdapter = this.adapter;
        int i = this.position;
        MaterialCalendar materialCalendar = yearGridAdapter.calendar;
        CalendarMonth of = CalendarMonth.of(i, materialCalendar.y0.month);
        CalendarConstraints calendarConstraints = materialCalendar.x0;
        Calendar calendar = of.calendar;
        Calendar calendar2 = calendarConstraints.start.calendar;
        // If the built month's calendar compares before the start's, start is used; if it compares
        // after the end's, end is used; otherwise the built month stays.
        if (calendar.compareTo(calendar2) < 0) {
            of = calendarConstraints.start;
        } else {
            Calendar calendar4 = calendarConstraints.end.calendar;
            if (calendar.compareTo(calendar4) > 0) {
                of = calendarConstraints.end;
            }
        }
        materialCalendar.R(of);
        materialCalendar.S(1);
    }
}
