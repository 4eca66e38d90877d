/*
 * Reads the repository's cachedAd synchronously and returns it as success, or returns the
 * NoAdCached failure when it is null.
 */
package com.pelrerel.amiondroid.domain.features.ads.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.ads.entities.AdsDataModel
import com.pelrerel.amiondroid.domain.features.ads.repositories.AdsRepository

class GetCachedAdUseCase(private val adsRepository: AdsRepository) : SynchronousUseCase<AdsDataModel> {

    /**
     * Unlike the failures in SetCurrentLoginAccountUseCase, this one passes no message to
     * DataFailure.
     */
    object NoAdCached : Failure.DataFailure()

    override fun run(): Either<Failure, AdsDataModel> =
        adsRepository.cachedAd?.let { Either.success(it) } ?: Either.error(NoAdCached)
}
