package app.core

/**
 * The clock the session code reads, in milliseconds.
 */
open class TimeProvider {
    /**
     * Wall-clock time, so it jumps when the device clock is changed.
     */
    open fun getCurrentTime(): Long = System.currentTimeMillis()
}
