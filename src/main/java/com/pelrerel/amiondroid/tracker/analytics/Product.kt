/*
 * Products events belong to; lowercased names prefix tracking names.
 */
package com.pelrerel.amiondroid.tracker.analytics

enum class Product {
    ADS,
    AMION,
    WHOS_ON,
    CLASSIC,
    MESSAGES,
    REGISTRATION,
    SETTINGS,
}
