/*
 * Lists open-with actions with their string values; TAP, "tap", is the only one.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.entities

enum class OpenWithAction(val value: String) {
    TAP("tap")
}
