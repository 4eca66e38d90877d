/*
 * Enumerates the tabs, each pairing its constant name with a route string.
 */
package com.pelrerel.amiondroid.domain.features.navigation

enum class Destination(val routeTitle: String) {
    WHO_IS_ON("who_is_on_screen"),
    MY_SCHEDULE("my_schedule_screen"),
    MESSAGES("message_inbox_screen"),
    CLASSIC("classic_screen")
}
