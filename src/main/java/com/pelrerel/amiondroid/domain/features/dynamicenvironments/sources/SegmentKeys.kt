/*
 * Exposes one string segment key, androidAmion, for implementers to supply.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources

interface SegmentKeys {
    val androidAmion: String
}
