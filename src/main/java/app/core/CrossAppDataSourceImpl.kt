package app.core

import android.content.SharedPreferences
import androidx.core.content.edit
import com.pelrerel.auth.domain.sources.CrossAppDataSource

/**
 * Keeps the ID token in the preferences that CrossAppDataContentProvider shares with sibling apps.
 */
internal class CrossAppDataSourceImpl(private val prefs: SharedPreferences) : CrossAppDataSource {
    /**
     * Unset reads as empty; writing an empty string stores it rather than removing the key.
     */
    override var idToken: String
        get() = prefs.getString("ID_TOKEN", null).orEmpty()
        set(value) = prefs.edit { putString("ID_TOKEN", value) }
}
