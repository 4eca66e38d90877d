/*
 * Holds three optional preference callbacks, all null until callers assign them. The constructor
 * needs a non-null context because it reads the package name.
 */
package app.core;

import android.content.Context;

import androidx.preference.PreferenceManager;

public final class PreferenceListeners {
    public PreferenceManager.OnDisplayPreferenceDialogListener displayDialogListener;
    public PreferenceManager.OnNavigateToScreenListener navigateListener;
    public PreferenceManager.OnPreferenceTreeClickListener preferenceTreeClickListener;

    public PreferenceListeners(final Context context) {
        new StringBuilder().append(context.getPackageName()).append("_preferences");
    }
}
