/*
 * Adds nothing to BaseCalendarState: each of its three constructors hands its arguments straight
 * to the matching base constructor.
 */
package app.core;

public final class CalendarDayState extends BaseCalendarState {
    public CalendarDayState(DayContext dayContext) {
        super(dayContext);
    }

    public CalendarDayState(CalendarDayState calendarDayState, ConfigContext configContext) {
        super(calendarDayState, configContext);
    }

    public CalendarDayState(CalendarDayState calendarDayState, ConfigContext configContext, ValueParser valueParser) {
        super(calendarDayState, configContext, valueParser);
    }
}
