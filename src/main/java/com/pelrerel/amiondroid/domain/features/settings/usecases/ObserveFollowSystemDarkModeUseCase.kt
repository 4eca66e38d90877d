/*
 * Streams the stored follow-system-dark-mode preference as successful results. A missing value
 * counts as true.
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
class ObserveFollowSystemDarkModeUseCase(
    private val settingsPrefs: SettingsPrefs
) : FlowUseCase<Boolean> {

    override fun run(): Flow<Either<Failure, Boolean>> {
        // A null from the preference flow becomes true, so an unset setting reads as following the
        // system theme. Every emission is then wrapped as a success and never as a failure.
        return settingsPrefs.observeFollowSystemDarkMode().map { it ?: true }.map { Either.success(it) }
    }

}
