/*
 * Base for analytics items: each subclass supplies a validation JSON and a property JSON, and
 * validationString adds app, product and user identity to the validation JSON before
 * pretty-printing it.
 */
package com.pelrerel.amiondroid.tracker.analytics

import com.pelrerel.amiondroid.domain.utils.toFilteredMap
import org.json.JSONException
import org.json.JSONObject

abstract class Trackable(
    val trackingName: String,
    private val product: Product? = null
) {

    open val disabled = false

    /**
     * Recomputed on every read, so properties() is called again each time.
     */
    val properties: Map<String, Any?> get() = properties().toFilteredMap()

    @Throws(JSONException::class)
    abstract fun jsonToValidate(): JSONObject

    abstract fun properties(): JSONObject

    fun validationString(userId: String?, anonymousId: String): String {
        val validation: JSONObject = jsonToValidate()
        // Lifecycle events skip all of these additions and return only their own validation JSON.
        if (this !is AppLifecycleEvent) {
            validation.put("app", JSONObject().apply {
                put("name", "sample-org/mobile-app")
                put("platform", "android")
                put("release", "07abc1a2b9b77e64b4fcaafcf848e84be2d9c340")
            })
            validation.let { jsonObject ->
                if (product != null) {
                    jsonObject.put("product",
                        JSONObject().apply {
                            put("name", product.name.lowercase())
                        }
                    )
                }
            }
            // A null userId makes put remove the key, so output for a user with no id has no
            // userId field.
            validation.put("userId", userId)
            validation.put("anonymousId", anonymousId)
        }
        // Indents nested objects by two spaces.
        return validation.toString(2)
    }
}
