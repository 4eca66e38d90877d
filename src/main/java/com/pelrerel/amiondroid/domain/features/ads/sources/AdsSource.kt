/*
 * Declares the suspending operations an ads source offers: liking or unliking an ad by id, and
 * fetching top, headline and interstitial ads.
 */
package com.pelrerel.amiondroid.domain.features.ads.sources

import com.pelrerel.amiondroid.domain.features.ads.entities.AdsDataModel
import com.pelrerel.amiondroid.domain.features.ads.entities.HeadlineAdsDataModel

interface AdsSource {
    suspend fun unlikeAd(id: String)
    suspend fun likeAd(id: String)
    suspend fun fetchTopAmionAd(): AdsDataModel
    suspend fun fetchTopHeadlineAd(): HeadlineAdsDataModel
    suspend fun fetchInterstitialAd(uuid: String): AdsDataModel
}
