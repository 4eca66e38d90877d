/*
 * Passes each ad request straight to AdsSource and returns its result unchanged, with no caching,
 * mapping or error handling, so exceptions from the source reach the caller. Koin provides one
 * shared instance.
 */
package com.pelrerel.amiondroid.repositories.features.ads

import com.pelrerel.amiondroid.domain.features.ads.entities.AdsDataModel
import com.pelrerel.amiondroid.domain.features.ads.entities.HeadlineAdsDataModel
import com.pelrerel.amiondroid.domain.features.ads.repositories.AdsRepository
import com.pelrerel.amiondroid.domain.features.ads.sources.AdsSource
import org.koin.core.annotation.Single

@Single
class AdsRepositoryImpl(
    private val adsSource: AdsSource,
) : AdsRepository {
    override suspend fun fetchInterstitialAd(uuid: String): AdsDataModel = adsSource.fetchInterstitialAd(uuid)

    override suspend fun fetchTopAmionAd(): AdsDataModel = adsSource.fetchTopAmionAd()

    override suspend fun fetchTopHeadlineAd(): HeadlineAdsDataModel = adsSource.fetchTopHeadlineAd()

    /**
     * likeAd and unlikeAd return Unit whatever the source returns, because their block bodies
     * discard any result.
     */
    override suspend fun likeAd(id: String) {
        adsSource.likeAd(id)
    }

    override suspend fun unlikeAd(id: String) {
        adsSource.unlikeAd(id)
    }
}
