/*
 * Turns JSON strings posted by web content into typed UI events. Each subtype that carries data
 * has a companion invoke that takes the raw message, builds the event inside runCatching, logs on
 * any failure and returns null. A touch-zones message gives rectangles in dp, and each rectangle
 * checks pixel taps against itself by scaling with the screen density.
 */
package com.pelrerel.amiondroid.presentation.features.generalwebview

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pelrerel.amiondroid.domain.features.logging.log
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import org.json.JSONArray
import org.json.JSONObject

@Suppress("BooleanPropertyNaming")
sealed class WebMessageEvent : UiEvent {
    /**
     * Carries no payload, so it needs no parser.
     */
    data object DismissEvent : WebMessageEvent()

    data class TouchZonesMessageEvent(
        /** List of [Zone] objects with coordinates in dp */
        val touchZone: List<Zone>,
    ) : WebMessageEvent() {
        data class Zone(
            val x: Float = 0f,
            val y: Float = 0f,
            val width: Float = 0f,
            val height: Float = 0f,
        ) {
            /** Check if the user tap is a valid touch to be consumed for the current zone.
             * Taps outside of the valid areas will be considered invalid.
             */
            fun withinTouchableArea(
                userTouchX: Float, // in Pixels, different of TouchZone objects.
                userTouchY: Float, // in Pixels, different of TouchZone objects.
                density: Float,
            ): Boolean {
                // Bounds are converted from dp to pixels. For example, x = 10, width = 50 and
                // density = 2 give left = 20 and right = 120.
                val left: Float = x * density
                val top: Float = y * density
                val right: Float = width * density + left
                val bottom: Float = height * density + top

                // The comparisons are strict, so a tap exactly on an edge, such as x = 20 in the
                // example above, is outside the zone.
                return (userTouchX > left
                        && userTouchX < right
                        && userTouchY > top
                        && userTouchY < bottom)
            }
        }

        companion object {
            /**
             * If the JSON is malformed, or "zones" is missing, or any zone lacks a numeric x, y,
             * width or height, the whole result is null. No partial list is returned.
             */
            operator fun invoke(jsonMessage: String): TouchZonesMessageEvent? {
                // This list is filled inside the runCatching block below, and it becomes the event
                // only if every zone parses.
                val touchZone: MutableList<Zone> = mutableListOf()

                val touchZones: TouchZonesMessageEvent? = runCatching {
                    val touchZonesJsonArray: JSONArray = JSONObject(jsonMessage).getJSONArray("zones")
                    touchZonesJsonArray.forEachObject { json ->
                        touchZone.add(
                            Zone(
                                x = json.getDouble("x").toFloat(),
                                y = json.getDouble("y").toFloat(),
                                width = json.getDouble("width").toFloat(),
                                height = json.getDouble("height").toFloat(),
                            )
                        )
                    }
                    TouchZonesMessageEvent(touchZone = touchZone)
                }.getOrNull()

                if (touchZones == null) {
                    Companion.log("Invalid WebMessage TouchZonesMessage received")
                }

                return touchZones
            }
        }
    }

    data class ResizeMessageEvent(
        val height: Dp,
        val width: Dp = 0.dp,
    ) : WebMessageEvent() {
        companion object {
            /**
             * Both "height" and "width" must be present, so a message without "width" returns null
             * even though the property defaults to 0.dp.
             */
            operator fun invoke(jsonMessage: String): ResizeMessageEvent? {
                val resizeMessageEvent: ResizeMessageEvent? = runCatching {
                    // Each field parses the message again, so it is parsed twice. Either parse can
                    // fail.
                    ResizeMessageEvent(
                        height = JSONObject(jsonMessage).getInt("height").dp,
                        width = JSONObject(jsonMessage).getInt("width").dp,
                    )
                }.getOrNull()

                if (resizeMessageEvent == null) {
                    Companion.log("Invalid WebMessage ResizeMessage received")
                }

                return resizeMessageEvent
            }
        }
    }

    data class AnalyticsMessageEvent(val data: JSONObject) : WebMessageEvent() {
        companion object {
            operator fun invoke(jsonMessage: String): AnalyticsMessageEvent? {
                // The whole object is kept as it is, so any valid JSON object passes, and only
                // text that is not a JSON object returns null.
                return runCatching {
                    AnalyticsMessageEvent(data = JSONObject(jsonMessage))
                }.onFailure {
                    log("Invalid WebMessage AnalyticsMessage received")
                }.getOrNull()
            }
        }
    }
}
