/*
 * Holds shared preference key names and builds the encrypted preferences file name from the app's
 * package name.
 */
package com.pelrerel.amiondroid.repositories.utils

import android.content.Context

interface SharedPreferencesKeys {

    companion object {
        const val IS_FORCE_UPDATE_ENABLED = "is_force_update_enabled"
        const val FORCE_UPDATE_MINIMUM_REQUIRED_VERSION = "force_update_minimum_required_version"

        /**
         * The result is the package name followed by "_preferences_encrypted".
         */
        fun Context.getEncryptedSharedPrefsFileName() =
            "${packageName}_preferences_encrypted"
    }
}
