/*
 * Streams the user's own dark-mode preference as successful results. A missing value counts as
 * false.
 */
package com.pelrerel.amiondroid.domain.features.settings.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.settings.sources.SettingsPrefs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory

@Factory
class ObserveUserSettingDarkModeUseCase(
    private val settingsPrefs: SettingsPrefs
) : FlowUseCase<Boolean> {

    override fun run(): Flow<Either<Failure, Boolean>> {
        // Null becomes false, the opposite default to the follow-system flag, so with no stored
        // choice this setting reads as dark mode off. Every emission is then wrapped as success.
        return settingsPrefs.observeUserSettingDarkMode().map { it ?: false }.map { Either.success(it) }
    }

}
