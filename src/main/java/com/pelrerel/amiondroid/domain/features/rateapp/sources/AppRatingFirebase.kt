/*
 * Reports, by suspending, whether in-app rating is turned on.
 */
package com.pelrerel.amiondroid.domain.features.rateapp.sources

interface AppRatingFirebase {
    suspend fun getIsInAppRatingEnabled(): Boolean
}
