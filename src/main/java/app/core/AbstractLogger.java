/*
 * Implements the SLF4J Logger methods by sending every level-specific call into the single
 * abstract logRecord. Each public method first asks the matching enabled check, then picks a path
 * by argument shape. Message-only and explicit-throwable forms call logRecord directly, while the
 * one, two and varargs forms go through logWithOneArg, logWithTwoArgs or logWithArgArray, which
 * build the argument array and decide whether a trailing Throwable becomes the record's throwable.
 * The no-marker enabled checks and logRecord are left to subclasses, and the marker overloads
 * reuse the no-marker checks. The class also answers the Jackson Indenter isInline question and
 * declares valueOf, count and reset for subclasses.
 */
package app.core;

import com.fasterxml.jackson.core.util.DefaultPrettyPrinter;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.Marker;

public abstract class AbstractLogger implements DefaultPrettyPrinter.Indenter, Serializable, Logger {
    /**
     * The marker is ignored, so marked and unmarked debug calls are switched on or off together
     * unless a subclass overrides this method.
     */
    @Override
    public boolean isDebugEnabled(Marker marker) {
        return isDebugEnabled();
    }

    /**
     * Unmarked calls pass a null marker to logRecord, and the message-only form also passes null
     * for both the argument array and the throwable.
     */
    @Override
    public void debug(String str) {
        // The level check comes first, so a disabled level allocates no argument array and reaches
        // no helper.
        if (isDebugEnabled()) {
            logRecord(LogLevel2.DEBUG, null, str, null, null);
        }
    }

    @Override
    public void debug(String str, Object obj) {
        if (isDebugEnabled()) {
            logWithOneArg(LogLevel2.DEBUG, null, str, obj);
        }
    }

    /**
     * With two arguments, a Throwable in the second position becomes the record's throwable
     * instead of a format argument.
     */
    @Override
    public void debug(String str, Object obj, Object obj2) {
        if (isDebugEnabled()) {
            logWithTwoArgs(LogLevel2.DEBUG, null, str, obj, obj2);
        }
    }

    /**
     * Varargs calls hand the array over as is, and logWithArgArray decides whether its last
     * element is a throwable.
     */
    @Override
    public void debug(String str, Object... objArr) {
        if (isDebugEnabled()) {
            logWithArgArray(LogLevel2.DEBUG, null, str, objArr);
        }
    }

    /**
     * An explicit throwable goes straight to logRecord with a null argument array, bypassing the
     * trailing-throwable split.
     */
    @Override
    public void debug(String str, Throwable th) {
        if (isDebugEnabled()) {
            logRecord(LogLevel2.DEBUG, null, str, null, th);
        }
    }

    @Override
    public boolean isErrorEnabled(Marker marker) {
        return isErrorEnabled();
    }

    /**
     * The error, info, trace and warn groups repeat the debug pattern, each with its own level
     * constant and enabled check.
     */
    @Override
    public void error(String str) {
        if (isErrorEnabled()) {
            logRecord(LogLevel2.ERROR, null, str, null, null);
        }
    }

    @Override
    public void error(String str, Object obj) {
        if (isErrorEnabled()) {
            logWithOneArg(LogLevel2.ERROR, null, str, obj);
        }
    }

    @Override
    public void error(String str, Object obj, Object obj2) {
        if (isErrorEnabled()) {
            logWithTwoArgs(LogLevel2.ERROR, null, str, obj, obj2);
        }
    }

    @Override
    public void error(String str, Object... objArr) {
        if (isErrorEnabled()) {
            logWithArgArray(LogLevel2.ERROR, null, str, objArr);
        }
    }

    @Override
    public void error(String str, Throwable th) {
        if (isErrorEnabled()) {
            logRecord(LogLevel2.ERROR, null, str, null, th);
        }
    }

    /**
     * Returns true for every instance except those that are also InlineElement, which return
     * false.
     */
    @Override
    public boolean isInline() {
        return !(this instanceof InlineElement);
    }

    @Override
    public boolean isInfoEnabled(Marker marker) {
        return isInfoEnabled();
    }

    @Override
    public void info(String str) {
        if (isInfoEnabled()) {
            logRecord(LogLevel2.INFO, null, str, null, null);
        }
    }

    @Override
    public void info(String str, Object obj) {
        if (isInfoEnabled()) {
            logWithOneArg(LogLevel2.INFO, null, str, obj);
        }
    }

    @Override
    public void info(String str, Object obj, Object obj2) {
        if (isInfoEnabled()) {
            logWithTwoArgs(LogLevel2.INFO, null, str, obj, obj2);
        }
    }

    @Override
    public void info(String str, Object... objArr) {
        if (isInfoEnabled()) {
            logWithArgArray(LogLevel2.INFO, null, str, objArr);
        }
    }

    @Override
    public void info(String str, Throwable th) {
        if (isInfoEnabled()) {
            logRecord(LogLevel2.INFO, null, str, null, th);
        }
    }

    @Override
    public boolean isTraceEnabled(Marker marker) {
        return isTraceEnabled();
    }

    @Override
    public void trace(String str) {
        if (isTraceEnabled()) {
            logRecord(LogLevel2.TRACE, null, str, null, null);
        }
    }

    @Override
    public void trace(String str, Object obj) {
        if (isTraceEnabled()) {
            logWithOneArg(LogLevel2.TRACE, null, str, obj);
        }
    }

    @Override
    public void trace(String str, Object obj, Object obj2) {
        if (isTraceEnabled()) {
            logWithTwoArgs(LogLevel2.TRACE, null, str, obj, obj2);
        }
    }

    @Override
    public void trace(String str, Object... objArr) {
        if (isTraceEnabled()) {
            logWithArgArray(LogLevel2.TRACE, null, str, objArr);
        }
    }

    @Override
    public void trace(String str, Throwable th) {
        if (isTraceEnabled()) {
            logRecord(LogLevel2.TRACE, null, str, null, th);
        }
    }

    @Override
    public boolean isWarnEnabled(Marker marker) {
        return isWarnEnabled();
    }

    @Override
    public void warn(String str) {
        if (isWarnEnabled()) {
            logRecord(LogLevel2.WARN, null, str, null, null);
        }
    }

    @Override
    public void warn(String str, Object obj) {
        if (isWarnEnabled()) {
            logWithOneArg(LogLevel2.WARN, null, str, obj);
        }
    }

    @Override
    public void warn(String str, Object obj, Object obj2) {
        if (isWarnEnabled()) {
            logWithTwoArgs(LogLevel2.WARN, null, str, obj, obj2);
        }
    }

    @Override
    public void warn(String str, Object... objArr) {
        if (isWarnEnabled()) {
            logWithArgArray(LogLevel2.WARN, null, str, objArr);
        }
    }

    @Override
    public void warn(String str, Throwable th) {
        if (isWarnEnabled()) {
            logRecord(LogLevel2.WARN, null, str, null, th);
        }
    }

    /**
     * Marked calls gate on isDebugEnabled(marker), which by default reduces to isDebugEnabled(),
     * and they forward the marker to logRecord so subclasses still receive it.
     */
    @Override
    public void debug(Marker marker, String str) {
        if (isDebugEnabled(marker)) {
            logRecord(LogLevel2.DEBUG, marker, str, null, null);
        }
    }

    @Override
    public void debug(Marker marker, String str, Object obj) {
        if (isDebugEnabled(marker)) {
            logWithOneArg(LogLevel2.DEBUG, marker, str, obj);
        }
    }

    @Override
    public void debug(Marker marker, String str, Object obj, Object obj2) {
        if (isDebugEnabled(marker)) {
            logWithTwoArgs(LogLevel2.DEBUG, marker, str, obj, obj2);
        }
    }

    @Override
    public void debug(Marker marker, String str, Object... objArr) {
        if (isDebugEnabled(marker)) {
            logWithArgArray(LogLevel2.DEBUG, marker, str, objArr);
        }
    }

    @Override
    public void debug(Marker marker, String str, Throwable th) {
        if (isDebugEnabled(marker)) {
            logRecord(LogLevel2.DEBUG, marker, str, null, th);
        }
    }

    @Override
    public void error(Marker marker, String str) {
        if (isErrorEnabled(marker)) {
            logRecord(LogLevel2.ERROR, marker, str, null, null);
        }
    }

    @Override
    public void error(Marker marker, String str, Object obj) {
        if (isErrorEnabled(marker)) {
            logWithOneArg(LogLevel2.ERROR, marker, str, obj);
        }
    }

    @Override
    public void error(Marker marker, String str, Object obj, Object obj2) {
        if (isErrorEnabled(marker)) {
            logWithTwoArgs(LogLevel2.ERROR, marker, str, obj, obj2);
        }
    }

    @Override
    public void error(Marker marker, String str, Object... objArr) {
        if (isErrorEnabled(marker)) {
            logWithArgArray(LogLevel2.ERROR, marker, str, objArr);
        }
    }

    @Override
    public void error(Marker marker, String str, Throwable th) {
        if (isErrorEnabled(marker)) {
            logRecord(LogLevel2.ERROR, marker, str, null, th);
        }
    }

    @Override
    public void info(Marker marker, String str) {
        if (isInfoEnabled(marker)) {
            logRecord(LogLevel2.INFO, marker, str, null, null);
        }
    }

    @Override
    public void info(Marker marker, String str, Object obj) {
        if (isInfoEnabled(marker)) {
            logWithOneArg(LogLevel2.INFO, marker, str, obj);
        }
    }

    @Override
    public void info(Marker marker, String str, Object obj, Object obj2) {
        if (isInfoEnabled(marker)) {
            logWithTwoArgs(LogLevel2.INFO, marker, str, obj, obj2);
        }
    }

    @Override
    public void info(Marker marker, String str, Object... objArr) {
        if (isInfoEnabled(marker)) {
            logWithArgArray(LogLevel2.INFO, marker, str, objArr);
        }
    }

    @Override
    public void info(Marker marker, String str, Throwable th) {
        if (isInfoEnabled(marker)) {
            logRecord(LogLevel2.INFO, marker, str, null, th);
        }
    }

    @Override
    public void trace(Marker marker, String str) {
        if (isTraceEnabled(marker)) {
            logRecord(LogLevel2.TRACE, marker, str, null, null);
        }
    }

    @Override
    public void trace(Marker marker, String str, Object obj) {
        if (isTraceEnabled(marker)) {
            logWithOneArg(LogLevel2.TRACE, marker, str, obj);
        }
    }

    @Override
    public void trace(Marker marker, String str, Object obj, Object obj2) {
        if (isTraceEnabled(marker)) {
            logWithTwoArgs(LogLevel2.TRACE, marker, str, obj, obj2);
        }
    }

    @Override
    public void trace(Marker marker, String str, Object... objArr) {
        if (isTraceEnabled(marker)) {
            logWithArgArray(LogLevel2.TRACE, marker, str, objArr);
        }
    }

    @Override
    public void trace(Marker marker, String str, Throwable th) {
        if (isTraceEnabled(marker)) {
            logRecord(LogLevel2.TRACE, marker, str, null, th);
        }
    }

    @Override
    public void warn(Marker marker, String str) {
        if (isWarnEnabled(marker)) {
            logRecord(LogLevel2.WARN, marker, str, null, null);
        }
    }

    @Override
    public void warn(Marker marker, String str, Object obj) {
        if (isWarnEnabled(marker)) {
            logWithOneArg(LogLevel2.WARN, marker, str, obj);
        }
    }

    @Override
    public void warn(Marker marker, String str, Object obj, Object obj2) {
        if (isWarnEnabled(marker)) {
            logWithTwoArgs(LogLevel2.WARN, marker, str, obj, obj2);
        }
    }

    @Override
    public void warn(Marker marker, String str, Object... objArr) {
        if (isWarnEnabled(marker)) {
            logWithArgArray(LogLevel2.WARN, marker, str, objArr);
        }
    }

    @Override
    public void warn(Marker marker, String str, Throwable th) {
        if (isWarnEnabled(marker)) {
            logRecord(LogLevel2.WARN, marker, str, null, th);
        }
    }

    /**
     * A ResultFailure yields its stored exception, and any other value yields null, including null
     * itself, because instanceof is false for null.
     */
    public static final Throwable exceptionOrNull(Object result) {
        return result instanceof ResultFailure ? ((ResultFailure) result).exception : null;
    }

    /**
     * Always wraps the single argument in a one-element array, so even a Throwable passed here
     * stays a format argument and does not become the record's throwable.
     */
    public void logWithOneArg(LogLevel2 logLevel2, Marker marker, String str, Object obj) {
        logRecord(logLevel2, marker, str, new Object[]{obj}, null);
    }

    // A trailing Throwable argument is passed on as the record's throwable.
    public void logWithTwoArgs(LogLevel2 logLevel2, Marker marker, String str, Object obj, Object obj2) {
        // Example: warn("id {}", 7, ex) reaches logRecord with arguments [7] and throwable ex,
        // while warn("{} {}", 7, 8) reaches it with [7, 8] and no throwable.
        if (obj2 instanceof Throwable) {
            logRecord(logLevel2, marker, str, new Object[]{obj}, (Throwable) obj2);
        } else {
            logRecord(logLevel2, marker, str, new Object[]{obj, obj2}, null);
        }
    }

    // A trailing Throwable element is split off the arguments and passed on as the record's throwable.
    public void logWithArgArray(LogLevel2 logLevel2, Marker marker, String str, Object[] objArr) {
        Throwable throwable;
        // A null or empty array has no last element, so no throwable is extracted and the array is
        // passed on unchanged.
        if (objArr == null || objArr.length == 0) {
            throwable = null;
        } else {
            Object obj = objArr[objArr.length - 1];
            throwable = obj instanceof Throwable ? (Throwable) obj : null;
        }
        if (throwable != null) {
            if (objArr == null || objArr.length == 0) {
                throw new IllegalStateException("non-sensical empty or null argument array");
            }
            // The copy drops only the last slot. For example, ["a", 3, ex] becomes ["a", 3] with
            // throwable ex, and [ex] alone becomes an empty array with the copy skipped because
            // nothing is left to move.
            int length = objArr.length - 1;
            Object[] objArr2 = new Object[length];
            if (length > 0) {
                System.arraycopy(objArr, 0, objArr2, 0, objArr.length - 1);
            }
            logRecord(logLevel2, marker, str, objArr2, throwable);
            return;
        }
        // Without a trailing throwable, the caller's own array object is passed on rather than a
        // copy.
        logRecord(logLevel2, marker, str, objArr, null);
    }

    /**
     * Every record ends up here. The marker is null for unmarked calls. The argument array is null
     * for message-only and explicit-throwable calls, and it may be empty after a trailing
     * throwable is removed. The throwable is null when none was given.
     */
    public abstract void logRecord(LogLevel2 logLevel2, Marker marker, String str, Object[] objArr, Throwable th);

    /**
     * valueOf, count and reset are left to subclasses, and nothing in this class calls them.
     */
    public abstract int valueOf(ValueSource source);

    public abstract int count();

    public abstract void reset();
}
