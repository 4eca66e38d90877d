/*
 * Reports whether a group type counts as a block shift, using a case-insensitive check against a
 * fixed set of codes.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import org.koin.core.annotation.Factory

@Factory
class IsBlockShiftUseCase : SynchronousParamsUseCase<Boolean, IsBlockShiftUseCase.Params> {

    override fun run(params: Params): Either<Failure, Boolean> {
        // Lowercasing makes "R" match "r". A null type stays null, and null is not in the set, so
        // the result is false.
        val groupType = params.groupType?.lowercase()
        val isBlockShift = groupType in blockTypes

        return Either.success(isBlockShift)
    }

    data class Params(val groupType: String?)

    companion object {
        val blockTypes = setOf("r", "v", "-")
    }
}
