/*
 * Fetches the top headline ad and checks it. Only when it has a content URL, a sponsored
 * disclaimer and a headline is the interstitial ad fetched, using the headline ad's uuid. Both ads
 * are then returned together as a pair.
 */
package com.pelrerel.amiondroid.domain.features.ads.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.ads.entities.AdsDataModel
import com.pelrerel.amiondroid.domain.features.ads.entities.HeadlineAdsDataModel
import com.pelrerel.amiondroid.domain.features.ads.repositories.AdsRepository
import org.koin.core.annotation.Factory

@Factory
class FetchTopHeadlineAdUseCase(private val adsRepository: AdsRepository) :
        BaseUseCase<Pair<HeadlineAdsDataModel, AdsDataModel>> {
    /**
     * Returned when any of the three headline fields is empty; in that case the interstitial is
     * never requested.
     */
    object NoAdReturned : Failure.DataFailure()

    override suspend fun run(): Either<Failure, Pair<HeadlineAdsDataModel, AdsDataModel>> {
        val headlineAd = adsRepository.fetchTopHeadlineAd()
        return if (headlineAd.contentUrl.isNotEmpty() &&
                        headlineAd.sponsoredDisclaimer.isNotEmpty() &&
                        headlineAd.headline.isNotEmpty()
        ) {
            val interstitialAd = adsRepository.fetchInterstitialAd(headlineAd.uuid)
            // Unlike FetchInterstitialAdUseCase, this path does not check the interstitial's
            // content URL, so it is returned as is.
            Either.success(headlineAd to interstitialAd)
        } else Either.error(NoAdReturned)
    }
}
