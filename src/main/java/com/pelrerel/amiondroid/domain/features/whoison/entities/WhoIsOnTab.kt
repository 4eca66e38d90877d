/*
 * Two values naming which set of shifts a who-is-on view lists.
 */
package com.pelrerel.amiondroid.domain.features.whoison.entities

enum class WhoIsOnTab {
    YOUR_SHIFTS,
    ALL_SHIFTS,
}
