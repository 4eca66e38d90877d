/*
 * Runs one lock check for messages. If the in-lockout override is on, it is switched off and
 * messages stay as they are. Otherwise the messages lock is set to true. This makes the override a
 * one-shot bypass.
 */
package com.pelrerel.amiondroid.domain.features.featurelock.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.messaging.usecases.GetInLockoutOverrideUseCase
import com.pelrerel.amiondroid.domain.features.messaging.usecases.SetInLockoutOverrideUseCase
import org.koin.core.annotation.Factory

@Factory
class CheckFeatureLockOverrideUseCase(
    private val getInLockoutOverrideUseCase: GetInLockoutOverrideUseCase,
    private val setInLockoutOverrideUseCase: SetInLockoutOverrideUseCase,
    private val setIsMessagesLockedUseCase: SetIsMessagesLockedUseCase,
) : BaseUseCase<Unit> {
    override suspend fun run(): Either<Failure, Unit> {
        // A failed read counts as no override, so the error path ends with messages locked.
        val isOverrideEnabled = getInLockoutOverrideUseCase().getOrDefault(false)

        if (isOverrideEnabled) {
            // Clears the override without touching the lock, so the bypass covers only this run
            // and the next run locks.
            setInLockoutOverrideUseCase(SetInLockoutOverrideUseCase.Params(false))
        } else {
            setIsMessagesLockedUseCase(SetIsMessagesLockedUseCase.Params(locked = true))
        }

        // The results of both calls are ignored, so run always reports success.
        return Unit.success()
    }
}
