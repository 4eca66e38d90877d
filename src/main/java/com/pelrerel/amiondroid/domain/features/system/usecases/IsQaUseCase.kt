/*
 * Returns success(true) only when BuildConfigWrapper.buildType equals "qa" exactly,
 * case-sensitively, and success(false) for any other build type. It never returns a Failure.
 */
package com.pelrerel.amiondroid.domain.features.system.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.utils.BuildConfigWrapper
import org.koin.core.annotation.Factory

@Factory
class IsQaUseCase : SynchronousUseCase<Boolean> {

    override fun run(): Either<Failure, Boolean> {
        return Either.success(BuildConfigWrapper.buildType == "qa")
    }
}
