/*
 * Starts a device authorization flow. The repository supplies a verification URI and a user code,
 * and both are passed to the approval requester for the user to act on. Any exception in either
 * step yields the single DeviceAuthFailure.
 */
package com.pelrerel.amiondroid.domain.features.session.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.auth.contracts.repositories.SessionRepository
import com.pelrerel.auth.domain.helpers.DeviceApprovalRequester
import org.koin.core.annotation.Factory

@Factory
class InitiateDeviceAuthFlowUseCase(
    private val sessionRepository: SessionRepository,
    private val deviceApprovalRequester: DeviceApprovalRequester,
) : BaseUseCase<Unit> {
    object DeviceAuthFailure : Failure.DataFailure("Device auth failure")

    override suspend fun run(): Either<Failure, Unit> {
        return try {
            // A null result from authorizeDevice throws NullPointerException here, which the catch
            // below turns into DeviceAuthFailure.
            val data = sessionRepository.authorizeDevice()!!
            deviceApprovalRequester.requestDeviceApproval(
                verificationUrl = data.verificationUri,
                userCode = data.userCode
            )
            Unit.success()
        } catch (error: Exception) {
            // Every cause collapses to the same object, so no error detail reaches the caller.
            Either.error(DeviceAuthFailure)
        }
    }
}
