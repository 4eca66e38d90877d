/*
 * Keeps at most one ad in memory: putAd overwrites the previous ad, and getAd returns null until
 * the first put.
 */
package com.pelrerel.amiondroid.sources.memorycache

import com.pelrerel.amiondroid.domain.features.ads.entities.AdsDataModel
import com.pelrerel.amiondroid.domain.features.ads.sources.AdsCache

/**
 * In-memory implementation of the ads cache.
 */
class AdsCacheImpl : AdsCache {
    private var ad: AdsDataModel? = null

    override fun getAd(): AdsDataModel? = ad

    override fun putAd(ad: AdsDataModel) {
        this.ad = ad
    }
}
