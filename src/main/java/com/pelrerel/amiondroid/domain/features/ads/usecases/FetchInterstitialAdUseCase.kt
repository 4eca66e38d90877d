/*
 * Fetches the interstitial ad for a given uuid through the repository. An ad without a content URL
 * is turned into a failure rather than returned.
 */
package com.pelrerel.amiondroid.domain.features.ads.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.ads.entities.AdsDataModel
import com.pelrerel.amiondroid.domain.features.ads.repositories.AdsRepository
import org.koin.core.annotation.Factory

@Factory
class FetchInterstitialAdUseCase(private val adsRepository: AdsRepository) :
        ParamsUseCase<AdsDataModel, FetchInterstitialAdUseCase.Params> {

    data class Params(val uuid: String)

    object NoAdReturned : Failure.DataFailure()

    override suspend fun run(params: Params): Either<Failure, AdsDataModel> {
        val ad = adsRepository.fetchInterstitialAd(params.uuid)
        /**
         * The content URL is the only field checked: a non-empty contentUrl passes the ad through
         * unchanged, an empty one yields NoAdReturned. Exceptions from the repository are not
         * caught here.
         */
        return if (ad.contentUrl.isNotEmpty()) Either.success(ad) else Either.error(NoAdReturned)
    }
}
