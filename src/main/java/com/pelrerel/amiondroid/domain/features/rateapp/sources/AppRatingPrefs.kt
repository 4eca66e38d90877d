/*
 * Stored values behind the rating state: visit count, rated flag and lockout date.
 */
package com.pelrerel.amiondroid.domain.features.rateapp.sources

interface AppRatingPrefs {
    var whosOnVisitCount: Int
    var hasRated: Boolean
    var lockoutDate: String
}
