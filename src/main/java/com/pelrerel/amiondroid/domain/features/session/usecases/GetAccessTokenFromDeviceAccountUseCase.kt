/*
 * Asks the device account source for the current user's auth token and returns it as a success,
 * logging at info level when one is found. A null or empty token gives the
 * FailedToRetrieveAuthToken failure instead. So a success always holds a non-empty token.
 */
package com.pelrerel.amiondroid.domain.features.session.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.logging.LogLevel
import com.pelrerel.amiondroid.domain.features.logging.log
import com.pelrerel.amiondroid.domain.features.session.sources.DeviceAccountSource

/**
 * Get deprecated access token from user's device account
 */
@Deprecated("Use GetAccessTokenUseCase")
class GetAccessTokenFromDeviceAccountUseCase(private val deviceAccountSource: DeviceAccountSource) :
    BaseUseCase<String> {

    override suspend fun run(): Either<Failure, String> {
        val accessToken = deviceAccountSource.getAuthTokenForCurrentUser()

        // isNullOrEmpty also smart-casts accessToken to non-null for the success return below.
        if (accessToken.isNullOrEmpty()) {
            return Either.error(FailedToRetrieveAuthToken)
        }

        log("Found legacy access token in device account!", LogLevel.I)

        return Either.success(accessToken)
    }

    /**
     * Shared singleton failure, so callers can check for it by identity.
     */
    object FailedToRetrieveAuthToken : Failure.DataFailure("Failed to retrieve auth token from device")
}
