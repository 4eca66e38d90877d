package com.pelrerel.amiondroid.domain.features.pra.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.pra.sources.PRAPrefs
import com.pelrerel.amiondroid.domain.features.session.usecases.LogOutUseCase

/**
 *  Check if it's time to end the PRA session. If it's time end the PRA session. If it's not time do nothing and set it
 *  to terminate the next time the user attempts to enter a PRA question
 */

class CheckPRASessionUseCase(private val praPrefs: PRAPrefs, private val logOutUseCase: LogOutUseCase): BaseUseCase<Unit> {

    override suspend fun run(): Either<Failure, Unit> {
        // The first call only arms the flag and succeeds; the next call finds it set and ends the
        // session.
        if (!praPrefs.shouldTerminatePRASession()) {
            praPrefs.setTerminatePRASession(true)
            return Unit.success()
        }
        // The flag is reset before logging out, so a session started afterwards again gets one
        // free check before termination.
        praPrefs.setTerminatePRASession(false)
        logOutUseCase()
        // Returned as a failure so callers stop the PRA flow after the logout.
        return Either.error(PRASessionEnded)
    }

    object PRASessionEnded: Failure.FeatureFailure()
}
