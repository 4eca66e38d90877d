/*
 * Wraps Theme.rebase() in a @DoNotInline static method so the call is not inlined into its
 * callers.
 */
package app.core;

import android.content.res.Resources;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class ResourcesThemeCompat {
    @DoNotInline
    public static void rebaseTheme(@NonNull Resources.Theme theme) {
        theme.rebase();
    }
}
