/*
 * Reports whether the app is on its first launch by reading the flag from FtueRepository, always
 * wrapped as success, so it never yields a Failure.
 */
package com.pelrerel.amiondroid.domain.features.ftue.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.ftue.repositories.FtueRepository

class IsFirstLaunchUseCase(
    private val ftueRepository: FtueRepository
) : SynchronousUseCase<Boolean> {
    override fun run(): Either<Failure, Boolean> {
        return Either.success(ftueRepository.isFirstLaunch)
    }
}
