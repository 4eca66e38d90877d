/*
 * Holds the length of one day in milliseconds, 86,400,000, computed once through TimeUnit.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public abstract class TimeConstants {
    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
}
