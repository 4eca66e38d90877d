/*
 * Pairs a token string with a domain string as one value.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities

data class SegmentAnalyticsClientBucket(
    val token: String,
    val domain: String
)
