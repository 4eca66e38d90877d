/*
 * Models analytics actions as a sealed hierarchy in which each kind carries a JSONObject with a
 * "name" key; fixed actions are singletons, entered and progressed actions add their own fields,
 * and WebAction wraps caller-supplied JSON.
 */
package com.pelrerel.amiondroid.tracker.analytics

import org.json.JSONException
import org.json.JSONObject

sealed class Action {
    abstract var jsonObject: JSONObject

    sealed class PlainAction(
        val value: String,
    ) : Action() {
        /**
         * The JSONObject is built once per singleton and shared by every use of that object.
         */
        override var jsonObject = JSONObject().apply {
            put("name", value)
        }

        data object Shown : PlainAction(value = "shown")

        data object ShownFully : PlainAction(value = "shown_fully")

        data object Tapped : PlainAction(value = "tapped")

        data object Pulsed : PlainAction(value = "pulsed")

        data object Completed : PlainAction(value = "completed")
    }

    data class EnteredAction @Throws(JSONException::class) constructor(
        private val input: String,
    ) : Action() {
        override var jsonObject = JSONObject().apply {
            put("name", "entered")
            put("input", input)
        }
    }

    data class ProgressedAction @Throws(JSONException::class) constructor(
        private val value: Int,
        private val maximum: Int,
        private val kind: Kind,
    ) : Action() {
        override var jsonObject = JSONObject().apply {
            put("name", "progressed")
            put("value", value)
            put("maximum", maximum)
            // Only the Kind's string goes into "type", so ProgressedAction(3, 10, TIME) gives name
            // progressed, value 3, maximum 10 and type time.
            put("type", kind.value)
        }

        enum class Kind(val value: String) {
            PIXEL("pixel"),
            TIME("time"),
        }
    }

    data class WebAction(override var jsonObject: JSONObject) : Action()
}
