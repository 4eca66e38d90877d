package com.pelrerel.amiondroid.domain.features.session.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.auth.contracts.repositories.SessionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory

@Factory
class ObserveDeviceAuthFlowUseCase(
    private val sessionRepository: SessionRepository,
) : FlowUseCase<Boolean> {
    /**
     * Each value of the repository flow is wrapped as success, so no failure is emitted from this
     * mapping.
     */
    override fun run(): Flow<Either<Failure, Boolean>> =
        sessionRepository.isDeviceAuthenticatedFlow().map { Either.success(it) }
}
