/*
 * Models an analytics event tied to a product, an event name, an action and the view, section and
 * impression it happened in. The tracking name joins the lowercased product, the name and the
 * action's "name" field, e.g. ADS, "tap" and action name "click" give "ads_tap_click". It produces
 * a nested payload for validation and a flat one for properties.
 */
package com.pelrerel.amiondroid.tracker.analytics

import org.json.JSONObject
import java.util.Locale

open class Event(
    private val product: Product,
    private val name: String,
    private val action: Action,
    private val analyticsImpression: AnalyticsImpression,
) : Trackable(
        trackingName = "${product.name.lowercase(Locale.getDefault())}_${name}_${action.jsonObject["name"]}",
        product,
    ) {
    /**
     * IDs are read once at construction from the impression's section and view chain.
     */
    private val viewId = analyticsImpression.analyticsSection.analyticsView.id
    private val sectionId = analyticsImpression.analyticsSection.id
    private val impressionId = analyticsImpression.id

    open val extras: JSONObject = JSONObject()

    override fun jsonToValidate() =
        JSONObject().apply {
            put("view_id", viewId)
            put("section_id", sectionId)
            put("impression_id", impressionId)
            put("action", action.jsonObject)

            // The event name is written into the extras object itself, so it sits next to the
            // extra properties under "event".
            val eventJson = extras
            eventJson.put("name", name)
            put("event", eventJson)
        }

    override fun properties() =
        JSONObject().apply {
            val product = product.name.lowercase(Locale.getDefault())
            put("product_name", product)

            put("view_id", viewId)
            put("section_id", sectionId)
            put("impression_id", impressionId)

            put("event_name", name)

            // Extras are flattened with a prefix, e.g. extra "size" becomes "event_size".
            val eventKeys = extras.keys()
            while (eventKeys.hasNext()) {
                val key = eventKeys.next()
                val value = extras[key]
                put("event_$key", value)
            }

            // Action fields get the same treatment, e.g. "name" becomes "action_name".
            val actionKeys = action.jsonObject.keys()
            while (actionKeys.hasNext()) {
                val key = actionKeys.next()
                val value = action.jsonObject[key]
                put("action_$key", value)
            }
        }
}
