package com.pelrerel.amiondroid.tracker.analytics

/**
 * An impression record has many (potentially generic) events. Each
 * event may reference this id in order to reference the original impression
 */
class AnalyticsImpression(
    val analyticsSection: AnalyticsSection,
    onRenew: () -> Unit = {},
) : AnalyticsId(onRenew)
