/*
 * Throttles requests after failed responses: onStatusCode records each status, and canRequest
 * allows a request when there are no failures or the current time is past nextAllowedTime. Success
 * codes 2xx, 401 and 404 clear the failure count; any other status increments it and schedules the
 * next allowed time.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public final class RetryPolicy {
    public static final long defaultDelayMillis;
    public static final long maxBackoffMillis;

    public final WallClock clock;

    public long nextAllowedTime;

    public int failureCount;

    static {
        TimeUnit timeUnit = TimeUnit.HOURS;
        defaultDelayMillis = timeUnit.toMillis(24L);
        maxBackoffMillis = TimeUnit.MINUTES.toMillis(30L);
    }

    public RetryPolicy() {
        this.clock = WallClock.getInstance();
    }

    private long computeDelay(int statusCode) {
        long millis;
        synchronized (this) {
            // exponential backoff only for rate limiting and server errors
            if (statusCode == 429 || (statusCode >= 500 && statusCode < 600)) {
                // The delay is 2 to the power of the failure count in milliseconds, plus 0 to 999
                // ms of jitter, capped at 30 minutes. The count is already incremented here, so a
                // third failure gives 8 ms plus jitter. Any other failing status waits 24 hours.
                millis = (long) Math.min(Math.pow(2.0d, this.failureCount) + (((long) (Math.random() * 1000.0d)) * 1), maxBackoffMillis);
            } else {
                millis = defaultDelayMillis;
            }
        }
        return millis;
    }

    public final synchronized boolean canRequest() {
        boolean z;
        if (this.failureCount != 0) {
            if (this.clock.source.currentTimeMillis() <= this.nextAllowedTime) {
                z = false;
            } else {
                z = true;
            }
        } else {
            z = true;
        }
        return z;
    }

    public final void onStatusCode(int i) {
        synchronized (this) {
            boolean z = false;
            if (200 <= i && i < 300) {
                z = true;
            }
            if (z || i == 401 || i == 404) {
                synchronized (this) {
                    this.failureCount = 0;
                }
                return;
            }
            this.failureCount++;
            long delay = computeDelay(i);
            this.nextAllowedTime = this.clock.source.currentTimeMillis() + delay;
        }
    }
}
