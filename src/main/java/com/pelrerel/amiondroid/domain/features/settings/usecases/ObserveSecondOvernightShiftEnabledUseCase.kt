/*
 * Streams the second-overnight-shift preference. Each emitted value is wrapped as a successful
 * result.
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
class ObserveSecondOvernightShiftEnabledUseCase(
    private val settingsPrefs: SettingsPrefs
) : FlowUseCase<Boolean> {

    override fun run(): Flow<Either<Failure, Boolean>> {
        // Unlike the dark-mode use cases, no default is applied here. Each value passes through
        // exactly as the preference source emits it, and every emission is wrapped as success.
        return settingsPrefs
            .observeSecondOvernightShift()
            .map { Either.success(it) }
    }

}
