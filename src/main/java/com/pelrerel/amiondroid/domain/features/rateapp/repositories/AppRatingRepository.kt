/*
 * Holds rating-prompt state (visit counter, rated flag, lockout date) with a reset and an enabled
 * check.
 */
package com.pelrerel.amiondroid.domain.features.rateapp.repositories

interface AppRatingRepository {
    fun clear()
    var whosOnVisitCount: Int
    var hasRated: Boolean
    fun incrementWhosOnVisitCount()
    suspend fun inAppRatingEnabled(): Boolean
    var lockoutDate: String
}
