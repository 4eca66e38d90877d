/*
 * Stores the given ad through the repository's putCachedAd synchronously, so that
 * GetCachedAdUseCase can later read it back through cachedAd.
 */
package com.pelrerel.amiondroid.domain.features.ads.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.ads.entities.AdsDataModel
import com.pelrerel.amiondroid.domain.features.ads.repositories.AdsRepository

class PutCachedAdUseCase(private val adsRepository: AdsRepository) :
    SynchronousParamsUseCase<Unit, PutCachedAdUseCase.Params> {

    data class Params(
        val ad: AdsDataModel
    )

    /**
     * Has no Failure branch, so once putCachedAd returns, the result is always success.
     */
    override fun run(params: Params): Either<Failure, Unit> {
        adsRepository.putCachedAd(params.ad)
        return Unit.success()
    }
}
