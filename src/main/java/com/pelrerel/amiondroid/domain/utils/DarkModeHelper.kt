/*
 * Sets AppCompat's process-wide default night mode to one of three fixed choices.
 */
package com.pelrerel.amiondroid.domain.utils

import androidx.appcompat.app.AppCompatDelegate
import org.koin.core.annotation.Single

/**
 * Applies the app-wide night mode.
 */
@Single
class DarkModeHelper {

    fun setDefaultDarkMode(mode: DefaultDarkMode) {
        AppCompatDelegate.setDefaultNightMode(mode.nightMode)
    }

    /**
     * Resetting means following the system setting again.
     */
    fun resetDarkMode() = setDefaultDarkMode(DefaultDarkMode.FOLLOW_SYSTEM)

    companion object {
        // Each value carries the AppCompatDelegate constant that setDefaultDarkMode passes on.
        enum class DefaultDarkMode(val nightMode: Int) {
            FOLLOW_SYSTEM(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
            ALWAYS_DARK(AppCompatDelegate.MODE_NIGHT_YES),
            ALWAYS_LIGHT(AppCompatDelegate.MODE_NIGHT_NO),
        }
    }
}
