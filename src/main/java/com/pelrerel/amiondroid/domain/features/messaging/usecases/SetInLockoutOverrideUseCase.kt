/*
 * Turns the messaging feature-lock override on or off through MessagingPrefs; enabling also stores
 * an absolute expiry time in epoch milliseconds.
 */
package com.pelrerel.amiondroid.domain.features.messaging.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.messaging.sources.MessagingPrefs
import java.util.concurrent.TimeUnit
import org.koin.core.annotation.Factory

@Factory
class SetInLockoutOverrideUseCase(
    private val messagingPrefs: MessagingPrefs,
) : ParamsUseCase<Unit, SetInLockoutOverrideUseCase.Params> {
    data class Params(
        val enableLockoutOverride: Boolean,
    )

    override suspend fun run(params: Params): Either<Failure, Unit> {
        if (params.enableLockoutOverride) {
            // Override expires 60 seconds from now
            messagingPrefs.featureLockOverrideTimeout =
                System.currentTimeMillis() + TimeUnit.MILLISECONDS.convert(60L, TimeUnit.SECONDS)
            // The expiry is written before the flag is switched on.
            messagingPrefs.setInFeatureLockOverride(true)
        } else {
            // Disabling only clears the flag; the stored timeout keeps its last value.
            messagingPrefs.setInFeatureLockOverride(false)
        }

        return Unit.success()
    }
}
