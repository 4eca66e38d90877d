/*
 * Saves the dark-mode choice and, when forcing dark mode is allowed, pushes it to DarkModeHelper.
 * The follow-system flag is always stored first. The user's own light or dark choice is stored and
 * applied only when follow-system is off.
 */
package com.pelrerel.amiondroid.domain.features.settings.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.settings.sources.SettingsPrefs
import com.pelrerel.amiondroid.domain.utils.DarkModeHelper
import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper

import org.koin.core.annotation.Factory

@Factory
class ApplyDarkModeUseCase(
    private val settingsPrefs: SettingsPrefs,
    private val darkModeHelper: DarkModeHelper,
    private val sdkMigrationHelper: SdkMigrationHelper
    ) : ParamsUseCase<Unit, ApplyDarkModeUseCase.Params> {

    override suspend fun run(
        params: Params
    ): Either<Failure, Unit> {
        settingsPrefs.applyFollowSystemDarkMode(params.followSystemDarkMode)

        // When forcing is not allowed, the method returns after saving only the follow-system
        // flag. The user dark-mode flag is then neither written nor applied.
        if (!sdkMigrationHelper.getAllowForceDarkMode()) {
            return Unit.success()
        }

        // When followSystemDarkMode is true, userSettingDarkMode is ignored entirely: it is
        // neither saved nor applied.
        when (params.followSystemDarkMode) {
            true -> {
                darkModeHelper.setDefaultDarkMode(DarkModeHelper.Companion.DefaultDarkMode.FOLLOW_SYSTEM)
            }
            false -> {
                // For example, followSystem=false with userSetting=true stores true and selects
                // ALWAYS_DARK, while userSetting=false selects ALWAYS_LIGHT.
                settingsPrefs.applyUserSettingDarkMode(params.userSettingDarkMode)
                when (params.userSettingDarkMode) {
                    true -> {
                        darkModeHelper.setDefaultDarkMode(DarkModeHelper.Companion.DefaultDarkMode.ALWAYS_DARK)
                    }
                    false -> {
                        darkModeHelper.setDefaultDarkMode(DarkModeHelper.Companion.DefaultDarkMode.ALWAYS_LIGHT)
                    }
                }
            }
        }
        return Unit.success()
    }

    data class Params(
        val followSystemDarkMode: Boolean,
        val userSettingDarkMode: Boolean
    )
}
