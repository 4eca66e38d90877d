/*
 * Describes one screen view for analytics, tied to a product and an AnalyticsView whose id is read
 * once at construction; it supplies both a validation JSON and a flat property set.
 */
package com.pelrerel.amiondroid.tracker.analytics

import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * The tracking name joins the lowercased product name and the screen name, so product name Shop
 * with screen home gives shop_home.
 */
data class Screen(
    private val product: Product,
    private val name: String,
    private val analyticsView: AnalyticsView
) : Trackable(
    trackingName = "${product.name.lowercase(Locale.getDefault())}_$name",
    product = product
) {

    private val viewId = analyticsView.id

    @Throws(JSONException::class)
    override fun jsonToValidate(): JSONObject {
        val json = JSONObject()
        json.put("view_id", viewId)
        val view = JSONObject()
        view.put("name", name)
        json.put("view", view)
        return json
    }

    override fun properties(): JSONObject {
        val properties = JSONObject()
        properties.put("product_name", product.name.lowercase(Locale.getDefault()))
        properties.put("view_id", viewId)
        properties.put("view_name", this.name)
        return properties
    }
}
