package app.core;

/**
 * A value object for storing the startup time of an app.
 *
 * <p>This encapsulates three measurements:
 * <ul>
 *   <li><b>epochMillis</b>: the UTC wall-clock time in milliseconds since Unix epoch;</li>
 *   <li><b>elapsedRealtime</b>: milliseconds since boot, including deep sleep;</li>
 *   <li><b>uptimeMillis</b>: milliseconds since boot, excluding deep sleep.</li>
 * </ul>
 *
 * <p>Instances of this class are immutable. Value-based
 * {@code equals()}, {@code hashCode()}, and {@code toString()} implementations are provided.
 */
public final class StartupTime {
    /**
     * The number of milliseconds between a UTC time on January 1, 1970 and startup.
     */
    public final long epochMillis;
    /**
     * The number of milliseconds since the device booted, including time spent in sleep.
     */
    public final long elapsedRealtime;
    /**
     * The number of milliseconds since the device booted, excluding time spent in sleep.
     */
    public final long uptimeMillis;

    /**
     * Constructs a new {@code StartupTime} value.
     *
     * @param epochMillis    The number of milliseconds between a UTC time on January 1, 1970 and startup.
     * @param elapsedRealtime number of milliseconds since the device booted, including time spent in sleep.
     * @param uptimeMillis   number of milliseconds since the device booted, excluding time spent in sleep.
     */
    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof StartupTime) {
                StartupTime that = (StartupTime) other;
                return this.epochMillis == that.epochMillis && this.elapsedRealtime == that.elapsedRealtime && this.uptimeMillis == that.uptimeMillis;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int as high 32 bits XOR low 32 bits. The three results are
        // mixed with the multiplier 1000003. Equal fields give equal hashes, matching equals.
        int result = (((int) (this.epochMillis ^ this.epochMillis >>> 32) ^ 1000003)
                * 1000003 ^ (int) (this.elapsedRealtime ^ this.elapsedRealtime >>> 32))
                * 1000003 ^ (int) (this.uptimeMillis >>> 32 ^ this.uptimeMillis);
        return result;
    }

    @Override
    public String toString() {
        return "StartupTime{"
                + "epochMillis=" + this.epochMillis + ""
                + ", elapsedRealtime=" + this.elapsedRealtime + ""
                + ", uptimeMillis=" + this.uptimeMillis + ""
                + "}";
    }


}
