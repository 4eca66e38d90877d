/*
 * Serializable value pairing a date with its CalendarPosition, with equality and hashing defined
 * over both fields together.
 */
package app.core;

import java.io.Serializable;
import java.time.LocalDate;

public final class CalendarDay implements Serializable {
    public final LocalDate date;
    public final CalendarPosition position;

    public CalendarDay(LocalDate localDate, CalendarPosition calendarPosition) {
        this.date = localDate;
        this.position = calendarPosition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarDay)) {
            return false;
        }
        CalendarDay calendarDay = (CalendarDay) obj;
        // Equal only when the dates match through Checks.areEqual and both positions are the
        // identical object.
        return !Checks.areEqual(this.date, calendarDay.date) ? false : this.position == calendarDay.position;
    }

    @Override
    public final int hashCode() {
        // Mixes both hashes so equal days hash alike; e.g. date hash 10 and position hash 3 give
        // 10*31+3 = 313.
        return this.position.hashCode() + (this.date.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CalendarDay(date=" + this.date + ", position=" + this.position + ')';
    }
}
