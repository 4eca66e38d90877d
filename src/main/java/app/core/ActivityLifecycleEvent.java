/*
 * Integration operation tagged with an int event type; the constructor keeps only the type and
 * ignores the activity and bundle it is given.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;

import com.segment.analytics.IntegrationOperation;

public final class ActivityLifecycleEvent extends IntegrationOperation {
    public final int eventType;

    public ActivityLifecycleEvent(Activity activity, Bundle bundle, int i) {
        this.eventType = i;
    }

    /**
     * Type 0 reads as Activity Created; every other value, not only 1, reads as Activity Save
     * Instance.
     */
    public final String toString() {
        switch (this.eventType) {
            case 0:
                return "Activity Created";
            default:
                return "Activity Save Instance";
        }
    }

    @Override // com.segment.analytics.IntegrationOperation
    public final void run(String str, AnalyticsIntegration integration, ProjectSettings projectSettings) {
        switch (this.eventType) {
            case 0:
                break;
            default:
                break;
        }
        // integration.getClass() throws NullPointerException when integration is null, so run
        // needs a non-null integration.
        integration.getClass();
    }
}
