/*
 * Serves two roles, chosen by mode. In mode 0 it is a plain raw event record that only formats
 * itself. In mode 1 it is an install-referrer callback: it stores the referrer map on an
 * AppConfig, releases a waiting latch and records how long the wait took, measured from the given
 * start time.
 */
package app.core;

import com.singular.sdk.internal.InstallReferrer.SLInstallReferrerCompletionHandler;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class InstallReferrerHandler implements SLInstallReferrerCompletionHandler {
    public final int mode;
    public final Object state;
    public final Object payload;
    public final long timestamp;

    public InstallReferrerHandler(String raw) {
        this.mode = 0;
        this.state = "__LicensingStatus".replace("\\n", "");
        // The replace removes the two-character sequence backslash-n, not real line breaks.
        this.payload = Logger2.isEmpty(raw) ? null : raw.replace("\\n", "");
        this.timestamp = System.currentTimeMillis();
    }

    public InstallReferrerHandler(AppConfig dataProvider, CountDownLatch countDownLatch, long time) {
        this.mode = 1;
        this.payload = dataProvider;
        this.state = countDownLatch;
        this.timestamp = time;
    }

    /**
     * Valid only for mode 1 instances; in mode 0 the payload is a String and the cast fails.
     */
    @Override
    public final void onInstallReferrerReceived(Map installReferrerMap) {
        AppConfig dataProvider = ((AppConfig) this.payload);
        dataProvider.installReferrer = installReferrerMap;
        ((CountDownLatch)this.state).countDown();
        dataProvider.referrerDuration = Logger2.elapsedSince(this.timestamp);
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0: {
                return "RawEvent{name='" + (String) this.state + '\'' + ", extra='" + (String) this.payload + '\'' + ", timestamp=" + this.timestamp + '}';
            }
            default: {
                return super.toString();
            }
        }
    }
}
