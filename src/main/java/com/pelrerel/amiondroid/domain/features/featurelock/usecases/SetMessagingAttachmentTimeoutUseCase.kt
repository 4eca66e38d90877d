/*
 * Stores a messaging attachment lockout timestamp in the feature lock preferences, which
 * GetIsMessagesLockedUseCase later reads and resets to 0.
 */
package com.pelrerel.amiondroid.domain.features.featurelock.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.featurelock.sources.FeatureLockPrefs
import java.util.concurrent.TimeUnit

class SetMessagingAttachmentTimeoutUseCase(
    private val featureLockPrefs: FeatureLockPrefs
) : SynchronousUseCase<Unit> {

    /**
     * Each run overwrites any earlier timestamp rather than extending it.
     */
    override fun run(): Either<Failure, Unit> {
        // The lockout ends 60 seconds after the current local device time.
        featureLockPrefs.messagesAttachmentLockout = System.currentTimeMillis() + TimeUnit.MILLISECONDS
                .convert(60L, TimeUnit.SECONDS)

        // Example: now 1,000,000 ms stores 1,060,000, since 60 seconds converts to 60,000 ms.
        return Unit.success()
    }
}
