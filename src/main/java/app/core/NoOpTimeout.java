/*
 * Timeout policy that never expires: both builder methods return this same object, and
 * checkTimeout does nothing.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public final class NoOpTimeout extends TimeoutPolicy {
    @Override
    public final TimeoutPolicy withDeadline(long duration) {
        return this;
    }

    @Override
    public final void checkTimeout() {
    }

    @Override
    public final TimeoutPolicy withTimeout(long duration, TimeUnit unit) {
        // The unit must still be non-null even though it is otherwise ignored.
        NullChecks.checkNotNullParameter(unit, "unit");
        return this;
    }
}
