/*
 * Writes the messages-locked flag through FeatureLockPrefs and reports success.
 */
package com.pelrerel.amiondroid.domain.features.featurelock.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.featurelock.sources.FeatureLockPrefs
import org.koin.core.annotation.Factory

@Factory
class SetIsMessagesLockedUseCase(
    private val featureLockPrefs: FeatureLockPrefs,
) : ParamsUseCase<Unit, SetIsMessagesLockedUseCase.Params> {
    override suspend fun run(params: Params): Either<Failure, Unit> {
        // Suspends until the prefs write returns. run itself does not turn an exception from it
        // into a Failure.
        featureLockPrefs.setMessagesLocked(params.locked)
        return Unit.success()
    }

    /**
     * The value is stored as-is and later read back by ObserveIsMessagesLockedUseCase.
     */
    data class Params(val locked: Boolean)
}
