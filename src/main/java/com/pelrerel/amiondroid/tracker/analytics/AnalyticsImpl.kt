/*
 * Sends analytics to the tracker against one shared view, its sections and their impressions, and
 * passes login, logout and screens through. Callers must register a section with addSection, then
 * an impression in it with addImpression, before trackEvent can find that impression by id. An
 * unknown id at either step is logged and dropped. A tap on a kind not yet shown in the current
 * view emits a Shown event first.
 */
package com.pelrerel.amiondroid.tracker.analytics

import androidx.annotation.VisibleForTesting
import com.pelrerel.amiondroid.domain.utils.toFilteredMap
import org.json.JSONObject
import org.koin.core.annotation.Factory
import timber.log.Timber

@Factory
class AnalyticsImpl(
    private val sessionTracker: SessionTracker,
    private val analyticsTracker: AnalyticsTracker,
    private val eventsFactory: EventsFactory,
) : Analytics {

    /**
     * Resolved from the session tracker on first use and then reused, so every section and screen
     * built here shares the same view object.
     */
    private val analyticsView: AnalyticsView by lazy { sessionTracker.getView() }

    @VisibleForTesting
    val analyticsSections: MutableMap<String, AnalyticsSection> = mutableMapOf()

    @VisibleForTesting
    val analyticsImpressions: MutableMap<String, AnalyticsImpression> = mutableMapOf()
    
    /**
     * Holds event kinds, not impression ids, that got a Shown event since the last renewView, so a
     * kind shown once covers taps on any impression.
     */
    private val shownEvents: MutableSet<String> = mutableSetOf()

    override fun addImpression(sectionId: String, impressionId: String) {
        val section = analyticsSections[sectionId]
        if (section != null) {
            // Reusing an impressionId replaces the earlier mapping, so later events go to the
            // newest impression.
            analyticsImpressions[impressionId] = section.addImpression()
        } else {
            Timber.tag("SchemaValidator")
                .v("\u274c - FAIL - No section found for: $sectionId with impressionId == $impressionId")
        }
    }

    override fun addSection(sectionId: String) {
        // Reusing a sectionId replaces the stored section, while impressions already made keep
        // their reference to the old one.
        analyticsSections[sectionId] = analyticsView.addSection()
    }

    override fun login(userId: String) {
        analyticsTracker.login(userId)
    }

    override fun logout() {
        analyticsTracker.logout()
    }

    override fun renewView() {
        // Cleared before the view renews so that taps in the new view trigger a fresh Shown event.
        shownEvents.clear()
        analyticsView.renew()
    }

    override fun trackEvent(
        product: Product,
        kind: String,
        action: Action,
        impressionId: String,
        extraProperties: Map<String, Any>,
    ) {
        val analyticsImpression = analyticsImpressions[impressionId]
        if (analyticsImpression != null) {
            analyticsTracker.track(
                eventsFactory.get(
                    analyticsImpression,
                    product,
                    kind,
                    action,
                    extraProperties,
                )
            )
        } else {
            Timber.tag("SchemaValidator")
                .v("\u274c - FAIL - No impression id found for: $impressionId")
        }
    }

    override fun trackJsonAnalyticsEvent(json: JSONObject, analyticsExtras: Map<String, String>) {
        val event = json.getJSONObject(AnalyticsKeys.EVENT)
        val action = json.getJSONObject(AnalyticsKeys.ACTION)
        // impressionId is omitted, so the default declared on the Analytics interface applies;
        // getJSONObject and getString throw if the event or action object or the name is missing.
        trackEvent(
            product = Product.ADS,
            kind = event.getString(AnalyticsKeys.NAME),
            action = Action.WebAction(action),
            extraProperties = event.toFilteredMap(AnalyticsKeys.NAME) + analyticsExtras
        )
    }

    override fun trackScreen(product: Product, screen: String) {
        // Renewing first also clears shownEvents, so each screen starts with no kinds marked as
        // shown.
        renewView()
        analyticsTracker.track(
            Screen(product, screen, analyticsView)
        )
    }

    override fun trackShownEvent(
        product: Product,
        kind: String,
        impressionId: String,
        extraProperties: Map<String, Any>,
    ) {
        shownEvents.add(kind)
        trackEvent(product, kind, Action.PlainAction.Shown, impressionId, extraProperties)
    }

    override fun trackTapEvent(
        product: Product,
        kind: String,
        impressionId: String,
        extraProperties: Map<String, Any>,
    ) {
        // Example: after renewView, trackTapEvent with kind "x" sends Shown and then Tapped for
        // "x"; a second tap on "x" sends only Tapped.
        if (!shownEvents.contains(kind)) {
            Timber.tag("SchemaValidator")
                .v("\u26a0\ufe0f\ufe0f - WARNING - trackTapEvent had no ShownEvent for: $product $kind $impressionId $extraProperties")
            trackShownEvent(product, kind, impressionId, extraProperties)
        }
        trackEvent(product, kind, Action.PlainAction.Tapped, impressionId, extraProperties)
    }
}
