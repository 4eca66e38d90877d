/*
 * Declares where an ad model is put and read back; getAd returns null when it has no ad to give.
 */
package com.pelrerel.amiondroid.domain.features.ads.sources

import com.pelrerel.amiondroid.domain.features.ads.entities.AdsDataModel

@Deprecated(message = "Should not be used to circumvent argument passing once app is 100% Compose")
interface AdsCache {
    fun putAd(ad: AdsDataModel)
    fun getAd(): AdsDataModel?
}
