/*
 * Static helpers that register and unregister an AccessibilityServicesStateChangeListener on a
 * given AccessibilityManager, each passing the call straight to the manager's own method.
 */
package app.core;

import android.view.accessibility.AccessibilityManager;

import androidx.annotation.DoNotInline;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public abstract class AccessibilityManagerCompatKt {
    /**
     * Attaches the listener to the manager; pass the same listener instance to
     * removeServicesStateListener to detach it.
     */
    @JvmStatic
    @DoNotInline
    public static final void addServicesStateListener(@NotNull AccessibilityManager accessibilityManager,
            @NotNull AccessibilityManager.AccessibilityServicesStateChangeListener listener) {
        accessibilityManager.addAccessibilityServicesStateChangeListener(listener);
    }

    /**
     * Detaches a listener that was added with addServicesStateListener.
     */
    @JvmStatic
    @DoNotInline
    public static final void removeServicesStateListener(@NotNull AccessibilityManager accessibilityManager,
            @NotNull AccessibilityManager.AccessibilityServicesStateChangeListener listener) {
        accessibilityManager.removeAccessibilityServicesStateChangeListener(listener);
    }
}
