package com.pelrerel.amiondroid.domain.utils

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate

/**
 * Sets the app-wide night mode through AppCompatDelegate, which recreates started activities.
 */
class DarkModeHelper(private val context: Context) {

    fun setDefaultDarkMode(mode: DefaultDarkMode) {
        AppCompatDelegate.setDefaultNightMode(mode.nightMode)
    }

    /**
     * Back to following the system, as on a fresh install.
     */
    fun resetDarkMode() = setDefaultDarkMode(DefaultDarkMode.FOLLOW_SYSTEM)

    companion object {
        enum class DefaultDarkMode(val nightMode: Int) {
            FOLLOW_SYSTEM(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
            ALWAYS_DARK(AppCompatDelegate.MODE_NIGHT_YES),
            ALWAYS_LIGHT(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }
}
