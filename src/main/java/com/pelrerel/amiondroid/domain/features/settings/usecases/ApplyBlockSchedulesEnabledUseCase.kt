/*
 * Writes the block-schedules flag through SettingsPrefs and reports success. Koin's @Factory gives
 * each injection its own instance, and the use case keeps no state of its own.
 */
package com.pelrerel.amiondroid.domain.features.settings.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.settings.sources.SettingsPrefs

import org.koin.core.annotation.Factory

@Factory
class ApplyBlockSchedulesEnabledUseCase(
    private val settingsPrefs: SettingsPrefs,
) : ParamsUseCase<Unit, ApplyBlockSchedulesEnabledUseCase.Params> {

    override suspend fun run(
        params: Params
    ): Either<Failure, Unit> {
        // The suspending write finishes before success is returned.
        settingsPrefs.applyBlockSchedules(params.enabled)
        // run itself turns no error into a Failure, so callers always get a Success from this
        // method.
        return Unit.success()
    }

    data class Params(
        val enabled: Boolean
    )
}
