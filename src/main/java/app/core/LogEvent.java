/*
 * A mutable slf4j LoggingEvent whose public fields are filled in directly by the code that builds
 * the event. Each getter returns its field as is, with no copying and no defaults.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.event.LoggingEvent;

public final class LogEvent implements LoggingEvent {
    public Object[] argumentArray;
    public CallerInfo callerInfo;
    public LogLevel2 level;
    public String loggerName;
    public ArrayList markers;
    public String message;
    public String threadName;
    public Throwable throwable;
    public long timeStamp;

    @Override // org.slf4j.event.LoggingEvent
    public List<org.slf4j.event.KeyValuePair> getKeyValuePairs() {
        // Key-value pairs are not stored, so this returns null rather than an empty list.
        return null;
    }

    @Override // org.slf4j.event.LoggingEvent
    public Object[] getArgumentArray() {
        return this.argumentArray;
    }

    @Override // org.slf4j.event.LoggingEvent
    public LogLevel2 getLevel() {
        return this.level;
    }

    @Override // org.slf4j.event.LoggingEvent
    public String getLoggerName() {
        return this.loggerName;
    }

    /**
     * Returns the ArrayList field itself, so a caller that changes the list changes this event's
     * markers.
     */
    @Override // org.slf4j.event.LoggingEvent
    public List getMarkers() {
        return this.markers;
    }

    @Override // org.slf4j.event.LoggingEvent
    public String getMessage() {
        return this.message;
    }

    @Override // org.slf4j.event.LoggingEvent
    public String getThreadName() {
        return this.threadName;
    }

    @Override // org.slf4j.event.LoggingEvent
    public Throwable getThrowable() {
        return this.throwable;
    }

    @Override // org.slf4j.event.LoggingEvent
    public long getTimeStamp() {
        return this.timeStamp;
    }

    @Override // org.slf4j.event.LoggingEvent
    public List<Object> getArguments() {
        // Arrays.asList gives a fixed-size view backed by the array, so writes through the list
        // change argumentArray. A null array gives null, not an empty list.
        Object[] objArr = this.argumentArray;
        return objArr == null ? null : Arrays.asList(objArr);
    }
}
