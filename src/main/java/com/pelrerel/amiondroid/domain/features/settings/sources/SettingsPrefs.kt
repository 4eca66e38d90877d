/*
 * Declares the settings store as six settings, each with an observe function that returns a Flow
 * of its value and a suspending apply function that writes it. Callers collect the Flows to react
 * to later changes.
 */
package com.pelrerel.amiondroid.domain.features.settings.sources

import java.time.DayOfWeek

import kotlinx.coroutines.flow.Flow

interface SettingsPrefs {

    fun observeFollowSystemDarkMode(): Flow<Boolean>

    suspend fun applyFollowSystemDarkMode(followSystemDarkMode: Boolean)

    fun observeUserSettingDarkMode(): Flow<Boolean>

    suspend fun applyUserSettingDarkMode(darkMode: Boolean)

    fun observeBlockSchedules(): Flow<Boolean>

    suspend fun applyBlockSchedules(enabled: Boolean)

    /**
     * Start of week is the only setting here held as a java.time DayOfWeek rather than a Boolean.
     */
    fun observeCurrentStartOfWeek(): Flow<DayOfWeek>

    suspend fun applyCurrentStartOfWeek(start: DayOfWeek)

    fun observeWebSeparatorColor(): Flow<Boolean>

    suspend fun applyWebSeparatorColor(enabled: Boolean)

    fun observeSecondOvernightShift(): Flow<Boolean>

    suspend fun applySecondOvernightShift(enabled: Boolean)
}
