/*
 * Keeps the owning AccessibilityController's enabledServices list in step with the system-wide
 * accessibility on/off state.
 */
package app.core;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final AccessibilityController owner;

    public AccessibilityStateListener(AccessibilityController accessibilityController) {
        this.owner = accessibilityController;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean z) {
        // When enabled, this fetches the services of every feedback type (mask -1); when disabled,
        // it swaps in the shared empty list.
        this.owner.enabledServices = z ? this.owner.accessibilityManager.getEnabledAccessibilityServiceList(-1) : EmptyCollections.EMPTY_LIST;
    }
}
