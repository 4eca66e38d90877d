/*
 * Asks the activity whether a rationale should be shown before requesting the given permission.
 */
package app.core;

import android.app.Activity;

import androidx.annotation.DoNotInline;

public abstract class PermissionRationale {
    @DoNotInline
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
