/*
 * Writes the second-overnight-shift flag through SettingsPrefs and reports success. Koin's
 * @Factory provides a new instance for each injection, and the use case holds no state beyond the
 * preferences source.
 */
package com.pelrerel.amiondroid.domain.features.settings.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.settings.sources.SettingsPrefs

import org.koin.core.annotation.Factory

@Factory
class ApplySecondOvernightShiftEnabledUseCase(
    private val settingsPrefs: SettingsPrefs,
) : ParamsUseCase<Unit, ApplySecondOvernightShiftEnabledUseCase.Params> {

    override suspend fun run(
        params: Params
    ): Either<Failure, Unit> {
        // The flag is stored as given. This use case does no validation and reads no other
        // setting.
        settingsPrefs.applySecondOvernightShift(params.enabled)
        // run turns no error into a Failure, so callers always receive Success.
        return Unit.success()
    }

    data class Params(
        val enabled: Boolean
    )
}
