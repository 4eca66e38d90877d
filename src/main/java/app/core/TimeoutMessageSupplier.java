/*
 * Builds the message for a non-positive timeout only when get() is called; for example, -5 yields
 * "timeout duration must be a positive number: -5".
 */
package app.core;

import java.util.function.Supplier;

public final class TimeoutMessageSupplier implements Supplier {
    public final long timeoutMillis;

    public TimeoutMessageSupplier(long timeoutMillis) {
        super();
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object get() {
        return "timeout duration must be a positive number: " + this.timeoutMillis;
    }
}
