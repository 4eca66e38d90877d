/*
 * Reads a device id for Bugsnag from the "com.bugsnag.android" shared preferences under
 * "install.iud". It returns null when the preferences could not be opened or hold no value.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.bugsnag.android.DeviceIdPersistence;

import app.core.zw5;

public final class SharedPrefsDeviceIdPersistence implements DeviceIdPersistence {
    public final SharedPreferences prefs;

    public SharedPrefsDeviceIdPersistence(Context context) {
        zw5.t(context, "context");
        SharedPreferences preferences = null;
        try {
            preferences = context.getSharedPreferences("com.bugsnag.android", 0);
        } catch (RuntimeException e) {
        }
        this.prefs = preferences;
    }

    @Override
    public final String loadDeviceId(boolean createIfMissing) {
        SharedPreferences prefs = this.prefs;
        return prefs != null ? prefs.getString("install.iud", null) : null;
    }
}
