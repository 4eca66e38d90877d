/*
 * Exposes three token strings, one per environment named by its property, plus a debug flag.
 */
package com.pelrerel.amiondroid.domain.utils

interface SegmentConfig {
    val segmentToken: String
    val devSegmentToken: String
    val stagingSegmentToken: String
    val debug: Boolean
}
