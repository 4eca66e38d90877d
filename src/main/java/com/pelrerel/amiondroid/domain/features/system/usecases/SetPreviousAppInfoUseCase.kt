/*
 * Records the given app info as the previous app info through SystemRepository and reports success
 * to the caller.
 */
package com.pelrerel.amiondroid.domain.features.system.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.system.entities.AppInfoDataModel
import com.pelrerel.amiondroid.domain.features.system.repositories.SystemRepository
import org.koin.core.annotation.Factory

@Factory
class SetPreviousAppInfoUseCase(private val systemRepository: SystemRepository) :
    SynchronousParamsUseCase<Unit, SetPreviousAppInfoUseCase.Params> {

    data class Params(val appInfo: AppInfoDataModel)

    override fun run(params: Params): Either<Failure, Unit> {
        systemRepository.setPreviousAppInfo(params.appInfo)

        /**
         * Any result of the repository call is ignored, so success is returned whenever that call
         * completes without throwing.
         */
        return Unit.success()
    }
}
