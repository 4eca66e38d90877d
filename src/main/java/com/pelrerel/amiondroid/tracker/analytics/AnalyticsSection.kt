package com.pelrerel.amiondroid.tracker.analytics

/**
 * "Section" stands for section of the page. E.g. the top most part of the page,
 * the second part of the page, the third part of the page and so on and so forth.
 */
class AnalyticsSection internal constructor(
    val analyticsView: AnalyticsView,
    onRenew: () -> Unit = {},
) : AnalyticsId(
    onRenew = onRenew
) {
    /**
     * Creates an impression in this section and registers it as a child of this section.
     */
    fun addImpression(
        onRenew: () -> Unit = {},
    ): AnalyticsImpression {
        // The new impression keeps a back reference to this section and is added to children,
        // which ties it to this section's renewal.
        val impression = AnalyticsImpression(
            analyticsSection = this,
            onRenew = onRenew,
        )
        children.add(impression)
        return impression
    }
}
