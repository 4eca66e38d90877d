/*
 * Exposes the stored block-schedules setting as a stream of Boolean results, each wrapped as a
 * success so callers get the FlowUseCase contract.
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
class ObserveBlockSchedulesEnabledUseCase(
    private val settingsPrefs: SettingsPrefs
) : FlowUseCase<Boolean> {
    /**
     * A null value from the preference reads as false, and each value from settingsPrefs is
     * wrapped with Either.success.
     */
    override fun run(): Flow<Either<Failure, Boolean>> =
        settingsPrefs.observeBlockSchedules()
            .map { it ?: false }
            .map { Either.success(it) }
}
