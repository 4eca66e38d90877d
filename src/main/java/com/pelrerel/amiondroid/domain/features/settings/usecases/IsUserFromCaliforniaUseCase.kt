/*
 * Decides synchronously whether a stored primary-state code marks the user as Californian, with no
 * I/O or injected dependencies.
 */
package com.pelrerel.amiondroid.domain.features.settings.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure

import org.koin.core.annotation.Factory

@Factory
class IsUserFromCaliforniaUseCase : SynchronousParamsUseCase<Boolean, IsUserFromCaliforniaUseCase.Params> {

    override fun run(params: Params): Either<Failure, Boolean> {
        // This is an exact, case-sensitive match, so "ca", "California" or null all give false. No
        // input ever produces a Failure.
        return Either.Success(params.userPrimaryState == "CA")
    }

    data class Params(
        val userPrimaryState: String?
    )
}
