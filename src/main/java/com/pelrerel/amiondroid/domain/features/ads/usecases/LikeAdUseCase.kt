/*
 * Records a like for an ad by passing its id to the repository and reports success with no value.
 */
package com.pelrerel.amiondroid.domain.features.ads.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.ads.repositories.AdsRepository
import org.koin.core.annotation.Factory

@Factory
class LikeAdUseCase(private val adsRepository: AdsRepository) :
        ParamsUseCase<Unit, LikeAdUseCase.Params> {

    data class Params(val id: String)

    override suspend fun run(params: Params): Either<Failure, Unit> {
        adsRepository.likeAd(params.id)
        /**
         * Success follows once likeAd returns; any exception it throws propagates rather than
         * becoming a Failure here.
         */
        return Unit.success()
    }
}
