/*
 * Stores the chosen first day of the week through SettingsPrefs and reports success. Koin's
 * @Factory builds a fresh instance per injection, and the only dependency is the preferences
 * source.
 */
package com.pelrerel.amiondroid.domain.features.settings.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.settings.sources.SettingsPrefs

import java.time.DayOfWeek

import org.koin.core.annotation.Factory

@Factory
class ApplyCurrentStartOfWeekUseCase(
    private val settingsPrefs: SettingsPrefs,
) : ParamsUseCase<Unit, ApplyCurrentStartOfWeekUseCase.Params> {

    override suspend fun run(
        params: Params
    ): Either<Failure, Unit> {
        // Any DayOfWeek value is accepted, from MONDAY to SUNDAY, and the value is passed to the
        // store unchanged.
        settingsPrefs.applyCurrentStartOfWeek(params.start)
        // run turns no error into a Failure, so the result is always Success.
        return Unit.success()
    }

    data class Params(
        val start: DayOfWeek
    )
}
