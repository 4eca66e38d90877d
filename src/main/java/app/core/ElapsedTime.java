/*
 * Holds a single elapsed time value in milliseconds.
 */
package app.core;

public final class ElapsedTime extends TimeMeasure {
    public final long elapsedMillis;

    public ElapsedTime(long j) {
        this.elapsedMillis = j;
    }
}
