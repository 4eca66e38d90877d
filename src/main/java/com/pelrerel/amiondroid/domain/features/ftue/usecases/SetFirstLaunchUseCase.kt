/*
 * Writes the first-launch flag given in Params to FtueRepository, where IsFirstLaunchUseCase reads
 * it back. It always returns success, and that flag decides whether GetRequiredFtueStepUseCase
 * shows WELCOME.
 */
package com.pelrerel.amiondroid.domain.features.ftue.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.ftue.repositories.FtueRepository

class SetFirstLaunchUseCase(private val ftueRepository: FtueRepository) : SynchronousParamsUseCase<Unit, SetFirstLaunchUseCase.Params> {
    data class Params(val firstLaunch: Boolean)

    override fun run(params: Params): Either<Failure, Unit> {
        ftueRepository.isFirstLaunch = params.firstLaunch
        return Unit.success()
    }
}
