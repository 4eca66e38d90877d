/*
 * Declares suspending calls, which must run from a coroutine, to fetch top, interstitial and
 * headline ads and to like or unlike an ad by id.
 */
package com.pelrerel.amiondroid.domain.features.ads.repositories

import com.pelrerel.amiondroid.domain.features.ads.entities.AdsDataModel
import com.pelrerel.amiondroid.domain.features.ads.entities.HeadlineAdsDataModel

interface AdsRepository {

    suspend fun fetchTopAmionAd(): AdsDataModel

    suspend fun fetchInterstitialAd(uuid: String): AdsDataModel

    suspend fun fetchTopHeadlineAd(): HeadlineAdsDataModel

    suspend fun likeAd(id: String): Unit

    suspend fun unlikeAd(id: String): Unit
}
