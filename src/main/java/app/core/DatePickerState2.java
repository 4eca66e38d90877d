/*
 * Holds the month a date picker displays, as observable state with a structural equality policy,
 * and keeps that month's year inside the configured YearRange. The constructor starts from the
 * given millis, or from the first day of today's month in the locale calendar when they are null.
 * setDisplayedMonthMillis converts millis to a month and rejects an out-of-range year before it
 * writes the state.
 */
package app.core;

import androidx.compose.material3.SelectableDates;

import java.time.LocalDate;
import java.util.Locale;

public abstract class DatePickerState2 {
    public final LocaleCalendar calendarModel;
    public final YearRange yearRange;
    public final MutableState2 displayedMonthState;
    public final SelectableDates selectableDates;

    public DatePickerState2(Long initialDisplayedMonthMillis, YearRange yearRange, SelectableDates selectableDates, Locale locale) {
        this.yearRange = yearRange;
        this.selectableDates = selectableDates;
        this.calendarModel = new LocaleCalendar(locale);
        MonthInfo calendarMonth;

        // The range check runs only for a caller-supplied month. For example, with a range of
        // 1900..2100, millis that fall in 2150 throw IllegalArgumentException.
        if(initialDisplayedMonthMillis != null) {
            calendarMonth = this.calendarModel.monthFromMillis(initialDisplayedMonthMillis);
            int year = calendarMonth.year;
            if(!yearRange.contains(year)) {
                throw new IllegalArgumentException(("The initial display month\'s year (" + year + ") " +
                    "is out of the years range of " + yearRange + ".").toString());
            }
        }
        else {
            DayInfo today = this.calendarModel.today();
            // With no initial month, day 1 of today's year and month is used, so the picker opens
            // on the current month.
            calendarMonth = this.calendarModel.monthFromDate(LocalDate.of(today.year, today.month, 1));
        }

        // Every read and write of the displayed month goes through this state object, which stores
        // a MonthInfo rather than raw millis.
        this.displayedMonthState = ChangedFlags.stateOf(calendarMonth, StructuralPolicy.INSTANCE);
    }

    public final long getDisplayedMonthMillis() {
        // Returns the stored month's startMillis, so a mid-month value passed to the setter reads
        // back as the start of its month.
        return ((MonthInfo)this.displayedMonthState.getValue()).startMillis;
    }

    public final SelectableDates getSelectableDates() {
        return this.selectableDates;
    }

    public final YearRange getYearRange() {
        return this.yearRange;
    }

    public final void setDisplayedMonthMillis(long month) {
        MonthInfo newDisplayedMonth = this.calendarModel.monthFromMillis(month);
        YearRange yearRange0 = this.yearRange;
        int yearOfNewMonth = newDisplayedMonth.year;
        if(!yearRange0.contains(yearOfNewMonth)) {
            throw new IllegalArgumentException(("The display month\'s year (" + yearOfNewMonth + ") is out of " +
                "the years range of " + yearRange0 + ".").toString());
        }
        // The state is written only after the year check passes, so a rejected value leaves the
        // previously displayed month in place.
        this.displayedMonthState.setValue(newDisplayedMonth);
    }
}
