/*
 * Builds the web URL of a user's profile from the current environment's domain URL, the
 * "/profiles/" path and the given uuid.
 */
package com.pelrerel.amiondroid.domain.features.system.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCurrentEnvironmentUseCase
import org.koin.core.annotation.Factory

@Factory
class GetUserProfileUrlUseCase(
    private val getCurrentEnvironmentUseCase: GetCurrentEnvironmentUseCase,
) : SynchronousParamsUseCase<String, GetUserProfileUrlUseCase.Params> {

    data class Params(val profileUuid: String)

    override fun run(params: Params): Either<Failure, String> {
        /**
         * getOrThrow means a failed environment lookup throws here instead of coming back from run
         * as a Failure.
         */
        val currentEnvironment = getCurrentEnvironmentUseCase().getOrThrow()
        /**
         * Plain concatenation with no encoding: domain "D" and uuid "u" give "D/profiles/u".
         */
        val profileUrl = currentEnvironment.getDomainUrl() + "/profiles/" + params.profileUuid
        return Either.success(profileUrl)
    }
}
