/*
 * Republishes the session repository's authenticated state as a flow of Either values that follows
 * the FlowUseCase contract; Koin's @Factory gives each injection a new instance.
 */
package com.pelrerel.amiondroid.domain.features.session.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.auth.contracts.repositories.SessionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory

@Factory
class ObserveIsAuthenticatedUseCase(
    private val sessionRepository: SessionRepository,
) : FlowUseCase<Boolean> {
    /**
     * The flow is read from a property, not a call; each Boolean it emits becomes a success, never
     * a failure.
     */
    override fun run(): Flow<Either<Failure, Boolean>> =
        sessionRepository.isAuthenticatedFlow.map { Either.success(it) }
}
