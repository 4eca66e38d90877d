/*
 * Reports whether messaging is locked, giving false when the debug drawer bypasses locks, and
 * otherwise compares the current time against a stored lockout timestamp.
 */
package com.pelrerel.amiondroid.domain.features.featurelock.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import com.pelrerel.amiondroid.domain.features.featurelock.sources.FeatureLockPrefs

class GetIsMessagesLockedUseCase(
    private val featureLockPrefs: FeatureLockPrefs,
    private val debugDrawerPrefs: DebugDrawerPrefs
) : SynchronousUseCase<Boolean> {
    override fun run(): Either<Failure, Boolean> {
        // The bypass flag is checked first, so it wins over any stored lock state.
        if (debugDrawerPrefs.isFeatureLocksBypassed) {
            return Either.success(false)
        } else if (featureLockPrefs.isMessagesLocked) {
            val messagingLockoutTime = featureLockPrefs.messagesAttachmentLockout
            // Each read consumes the timestamp: it is reset to 0, so a later call compares against
            // 0.
            featureLockPrefs.messagesAttachmentLockout = 0

            // Example: lockout 1,060,000 and now 1,000,000 gives false; a following call compares
            // against 0 and gives true.
            return Either.success(System.currentTimeMillis() > messagingLockoutTime)
        } else {
            return Either.success(false)
        }
    }
}
