/*
 * Holds the in-app rating state, a visit count, a rated flag and a lockout date string, in
 * AppRatingPrefs, reading and writing through to it on every property access. AppRatingFirebase
 * decides whether in-app rating is enabled.
 */
package com.pelrerel.amiondroid.repositories.features.rateapp

import com.pelrerel.amiondroid.domain.features.rateapp.repositories.AppRatingRepository
import com.pelrerel.amiondroid.domain.features.rateapp.sources.AppRatingFirebase
import com.pelrerel.amiondroid.domain.features.rateapp.sources.AppRatingPrefs
import org.koin.core.annotation.Single

@Single
class AppRatingRepositoryImpl(
  private val appRatingPrefs: AppRatingPrefs,
  private val firebaseRemoteConfig: AppRatingFirebase
) : AppRatingRepository {
  /**
   * Resets through the property setters, so each of the three values is written back to the prefs
   * store.
   */
  override fun clear() {
    whosOnVisitCount = 0
    hasRated = false
    lockoutDate = ""
  }

  /**
   * Reads the stored count and writes it back plus one; for example, a stored 4 becomes 5.
   */
  override fun incrementWhosOnVisitCount() {
    whosOnVisitCount += 1
  }

  override var whosOnVisitCount: Int
    get() = appRatingPrefs.whosOnVisitCount
    set(value) {
      appRatingPrefs.whosOnVisitCount = value
    }

  override var hasRated: Boolean
    get() = appRatingPrefs.hasRated
    set(value) {
      appRatingPrefs.hasRated = value
    }

  override var lockoutDate: String
    get() = appRatingPrefs.lockoutDate
    set(date) {
      appRatingPrefs.lockoutDate = date
    }

  override suspend fun inAppRatingEnabled(): Boolean =
    firebaseRemoteConfig.getIsInAppRatingEnabled()
}
