/*
 * Reads app settings from Firebase Remote Config and serves them to the logging, force-update,
 * app-rating and survey features. Each suspend getter first calls fetchConfig, which adds an
 * update listener, fetches, and waits; the getter then reads its one key from the active config.
 * When a real-time update arrives, the listener activates it and launches refreshValues in the app
 * scope. refreshValues saves the version limits to the data store and pushes them into the state
 * flow that observeRemoteVersionDetails returns.
 */
package com.pelrerel.amiondroid.sources.firebase

import com.pelrerel.amiondroid.domain.features.forceupdate.entities.RemoteConfigVersions
import com.pelrerel.amiondroid.domain.features.forceupdate.sources.ForceUpdateFirebase
import com.pelrerel.amiondroid.domain.features.logging.entities.RemoteLoggingConfig
import com.pelrerel.amiondroid.domain.features.logging.logError
import com.pelrerel.amiondroid.domain.features.logging.sources.LoggingConfigFirebase
import com.pelrerel.amiondroid.domain.features.rateapp.sources.AppRatingFirebase
import com.pelrerel.amiondroid.domain.features.whoison.sources.SurveyFirebase
import com.pelrerel.amiondroid.domain.utils.AppScope
import com.pelrerel.amiondroid.sources.models.LoggingConfigResponse
import com.pelrerel.amiondroid.sources.prefs.DataStoreSource
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.koin.core.annotation.Single
import timber.log.Timber

// Firebase Constants
internal const val FETCH_CACHE_INTERVAL = 1800L

// Firebase Parameter Key Constants
internal const val LOGGING_CONFIG = "android_logging_config"
internal const val MINIMUM_RECOMMENDED_VERSION_KEY = "amion_android_minimum_recommended_version"
internal const val MINIMUM_REQUIRED_VERSION_KEY = "amion_android_minimum_required_version"
internal const val SURVEY_LINK_KEY = "android_amion_whos_on_survey_link"
internal const val IN_APP_RATING_ENABLED = "amion_in_app_rating_enabled"

@Single
internal class RemoteFirebaseSource(
  private val appScope: AppScope,
  private val remoteConfig: FirebaseRemoteConfig,
  private val dataStoreSource: DataStoreSource,
  val moshi: Moshi,
) : LoggingConfigFirebase, ForceUpdateFirebase, AppRatingFirebase, SurveyFirebase {

  /**
   * Starts at (0, 0) and only changes when refreshValues sees both versions nonzero, so collectors
   * get zeros until a qualifying update arrives.
   */
  private var versionsResultFlow = MutableStateFlow(RemoteConfigVersions(0L, 0L))

  /**
   * activate is started from the success listener and is not awaited; await only waits for the
   * continueWith task.
   */
  private suspend fun fetchConfig() {
    val configUpdateListener = ConfigUpdateHandler(this)
    remoteConfig.addOnConfigUpdateListener(configUpdateListener)

    remoteConfig.fetch()
      .addOnSuccessListener { remoteConfig.activate() }
      // Fetch failures are logged, not propagated to the caller
      .continueWith {
        // continueWith runs after both success and failure, so on a successful fetch it.exception
        // is null.
        logError(it.exception)
        false
      }
      .await()
  }

  private suspend fun refreshValues() {
    val minimumRequiredVersionValue = remoteConfig.getLong(MINIMUM_REQUIRED_VERSION_KEY)
    val minimumRecommendedVersionValue = remoteConfig.getLong(MINIMUM_RECOMMENDED_VERSION_KEY)

    // getLong gives 0 for a missing or non-numeric key. For example, required 120 with recommended
    // 0 skips both the save and the emit, leaving earlier values in place.
    if (minimumRequiredVersionValue != 0L && minimumRecommendedVersionValue != 0L) {
      dataStoreSource.setRemoteConfigVersions(
        remoteConfigVersions = RemoteConfigVersions(
          minimumRequiredVersionValue,
          minimumRecommendedVersionValue,
        ),
      )
      // Set only after the data store write returns, so a value is emitted only once it has been
      // persisted.
      versionsResultFlow.value = RemoteConfigVersions(minimumRequiredVersionValue, minimumRecommendedVersionValue)
    }
  }

  override suspend fun getIsInAppRatingEnabled(): Boolean {
    fetchConfig()
    return remoteConfig.getBoolean(IN_APP_RATING_ENABLED)
  }

  /**
   * Returns null when the adapter yields null, for example for the JSON literal null. Malformed
   * JSON makes the Moshi adapter throw out of this call.
   */
  override suspend fun getLoggingConfig(): RemoteLoggingConfig? {
    fetchConfig()
    return remoteConfig.getString(LOGGING_CONFIG)
      .let { moshi.adapter(LoggingConfigResponse::class.java).fromJson(it) }
      ?.let { RemoteLoggingConfig(it.throttleMillis, it.eventsToIgnore) }
  }

  override suspend fun getSurveyUrl(): String {
    fetchConfig()
    return remoteConfig.getString(SURVEY_LINK_KEY)
  }

  override fun observeRemoteVersionDetails(): Flow<RemoteConfigVersions> {
    return versionsResultFlow
  }

  /**
   * onUpdate triggers a refresh only after activation completes, whether or not activation
   * succeeded.
   */
  private inner class ConfigUpdateHandler(var source: RemoteFirebaseSource) : ConfigUpdateListener {
    override fun onError(error: FirebaseRemoteConfigException) {
      Timber.e(error, "Config update error with code: ${error.code}")
      logError(error)
    }

    override fun onUpdate(configUpdate: ConfigUpdate) {
      remoteConfig.activate().addOnCompleteListener { launchRefreshOnUpdate(source, it) }
    }

    /**
     * task is not inspected. A coroutine is launched because listener callbacks cannot suspend.
     */
    private fun launchRefreshOnUpdate(source: RemoteFirebaseSource, task: Task<*>) {
      appScope.launch { source.refreshValues() }
    }
  }
}
