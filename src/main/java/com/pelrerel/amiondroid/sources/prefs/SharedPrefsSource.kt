/*
 * Stores the app's small settings and flags in one SharedPreferences instance, behind many
 * feature-specific preference interfaces at once. Each member reads or writes a single key from
 * the constants at the end of the file, and reads fall back to a fixed default when the key is
 * absent. Writes go through edit() followed by apply(), so later reads in the same process see the
 * new value at once while the disk write happens in the background. Account selections are stored
 * as JSON, and dates as ISO LocalDateTime strings. clear() removes every entry except an
 * allowlist, so the chosen environment, custom hosts and update info survive log out.
 */
package com.pelrerel.amiondroid.sources.prefs

import android.content.SharedPreferences

import com.pelrerel.amiondroid.domain.features.account.entities.AccountSelectionDataModel
import com.pelrerel.amiondroid.domain.features.configuration.sources.ConfigurationPrefs
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.CurrentEnvironmentPrefs
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.EnvironmentEditorPrefs
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.QAEnvironmentsPrefs
import com.pelrerel.amiondroid.domain.features.messaging.sources.MessagingPrefs
import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs
import com.pelrerel.amiondroid.domain.features.pra.sources.PRAPrefs
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.NotificationCategoryPreferenceDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.sources.PushNotificationConfigurationPrefs
import com.pelrerel.amiondroid.domain.features.rateapp.sources.AppRatingPrefs
import com.pelrerel.amiondroid.domain.features.session.sources.SessionSharedPrefs
import com.pelrerel.amiondroid.domain.features.system.sources.SystemPrefs
import com.pelrerel.amiondroid.domain.features.whoison.sources.SurveyPrefs

import java.time.LocalDateTime

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

import org.koin.core.annotation.Single

/**
 * Koin provides one shared instance, so every feature interface resolved from it reads and writes
 * the same store.
 */
@Single
open class SharedPrefsSource(
    private val prefs: SharedPreferences,
) : QAEnvironmentsPrefs, CurrentEnvironmentPrefs, EnvironmentEditorPrefs, PushNotificationConfigurationPrefs, DebugDrawerPrefs, NavigationPrefs, PRAPrefs, AppRatingPrefs, MessagingPrefs, SystemPrefs, SessionSharedPrefs, ConfigurationPrefs, SurveyPrefs {

    // Keys that survive clear() on log out (the environment with its custom hosts among them)
    private val keysToKeepAfterLogOut = setOf(
        ENVIRONMENT_ID_KEY,
        ENVIRONMENT_NAME_KEY,
        ENVIRONMENT_TYPE_KEY,
        DYNAMIC_ENVIRONMENT_TYPE_KEY,
        PREVIOUS_INSTALLED_APP_INFO,
        OPTIONAL_UPDATE_ENABLED,
        LAST_OPTIONAL_UPDATE_SHOWN_DATE,
    ) + listOf(DoxEndpoint.AMION, DoxEndpoint.AUTH, DoxEndpoint.CAMPAIGNS, DoxEndpoint.PELREREL, DoxEndpoint.GRAPHQL, DoxEndpoint.PNA)
        .map { it.toHostKey() }

    private fun getBoolean(key: String, default: Boolean) = prefs.getBoolean(key, default)

    private fun getInt(key: String, default: Int) = prefs.getInt(key, default)

    private fun getLong(key: String, default: Long) = prefs.getLong(key, default)

    /**
     * The `!!` holds because a non-null default is passed, and SharedPreferences returns that
     * default when the key is missing. A key already holding a non-string value would throw
     * ClassCastException instead.
     */
    private fun getString(key: String, default: String) = prefs.getString(key, default)!!

    /**
     * Each put helper opens its own editor and applies it alone. Two consecutive setter calls are
     * therefore two separate commits, not one atomic change.
     */
    private fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    private fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    private fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    private fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    override fun putDynamicEnvironmentType(type: String) = putString(DYNAMIC_ENVIRONMENT_TYPE_KEY, type)

    /**
     * An empty string means no dynamic environment type has been saved.
     */
    override val dynamicEnvironmentType get() = getString(DYNAMIC_ENVIRONMENT_TYPE_KEY, "")

    override fun saveShowQAIndicator(value: Boolean) = putBoolean(SHOW_QA_INDICATOR, value)

    override fun getShowQAIndicator(default: Boolean) = getBoolean(SHOW_QA_INDICATOR, default)

    override fun putCurrentEnvironmentId(value: Int) = putInt(ENVIRONMENT_ID_KEY, value)

    /**
     * -1 is the "no environment stored" value. The same applies to currentEnvironmentType below.
     */
    override val currentEnvironmentId get() = getInt(ENVIRONMENT_ID_KEY, -1)

    override fun putCurrentEnvironmentName(name: String) = putString(ENVIRONMENT_NAME_KEY, name)

    override val currentEnvironmentName get() = getString(ENVIRONMENT_NAME_KEY, "")

    override fun putCurrentEnvironmentType(value: Int) = putInt(ENVIRONMENT_TYPE_KEY, value)

    override val currentEnvironmentType get() = getInt(ENVIRONMENT_TYPE_KEY, -1)

    override fun enableLogs(value: Boolean) = putBoolean(LOGGING_ENABLED_KEY, value)

    override val isLoggingEnabled get() = getBoolean(LOGGING_ENABLED_KEY, false)

    override val areContinuousAdsStopped get() = getBoolean(STOP_CONTINUOUS_ADS, false)

    override fun stopContinuousAds(value: Boolean) = putBoolean(STOP_CONTINUOUS_ADS, value)

    override fun setWhoIsOnHighlightViewed(value: Boolean) = putBoolean(HAS_VIEWED_WHO_IS_ON_HIGHLIGHT, value)

    override fun setMessagesViewed(value: Boolean) = putBoolean(HAS_VIEWED_MESSAGES, value)

    override fun setWhoIsOnViewed(value: Boolean) = putBoolean(HAS_VIEWED_WHO_IS_ON, value)

    override fun setMyScheduleViewed(value: Boolean) = putBoolean(HAS_VIEWED_MY_SCHEDULE, value)

    override fun setClassicViewed(value: Boolean) = putBoolean(HAS_VIEWED_CLASSIC, value)

    override fun hasViewedWhoIsOnHighlight() = getBoolean(HAS_VIEWED_WHO_IS_ON_HIGHLIGHT, false)

    override fun hasViewedMessages() = getBoolean(HAS_VIEWED_MESSAGES, false)

    override fun hasViewedWhoIsOn() = getBoolean(HAS_VIEWED_WHO_IS_ON, false)

    override fun hasViewedMySchedule() = getBoolean(HAS_VIEWED_MY_SCHEDULE, false)

    override fun hasViewedClassic() = getBoolean(HAS_VIEWED_CLASSIC, false)

    override fun setTerminatePRASession(value: Boolean) = putBoolean(TERMINATE_PRA_SESSION, value)

    /**
     * Reads the preference directly rather than through the getBoolean helper, with the same
     * result: false when unset.
     */
    override fun shouldTerminatePRASession() = prefs.getBoolean(TERMINATE_PRA_SESSION, (false))

    override val isFeatureLocksBypassed get() = getBoolean(BYPASS_FEATURE_LOCKS, false)

    override var hasRated: Boolean
        get() = getBoolean(APP_RATING_HAS_RATED, false)
        set(value) {
            putBoolean(APP_RATING_HAS_RATED, value)
        }

    /**
     * The lockout date is kept as an opaque string. An empty value means none has been stored.
     */
    override var lockoutDate: String
        get() = getString(APP_RATING_LOCKOUT_DATE, "")
        set(value) {
            putString(APP_RATING_LOCKOUT_DATE, value)
        }

    /**
     * Starts at 0 on a fresh install and again after clear(), because this key is not in the
     * log-out allowlist.
     */
    override var whosOnVisitCount: Int
        get() = getInt(APP_RATING_WHOS_ON_VISIT_COUNT, 0)
        set(value) {
            putInt(APP_RATING_WHOS_ON_VISIT_COUNT, value)
        }

    override val isAppRatingLockoutDateBypassed: Boolean
        get() = getBoolean(APP_RATING_OVERRIDE_PAST_LOCKOUT, false)

    /**
     * Clearing writes an empty string rather than removing the key, so the deferredDeeplink getter
     * returns "" in both cases.
     */
    override fun clearDeferredDeeplink() = putString(DEFERRED_DEEPLINK, "")

    override var deferredDeeplink: String
        get() = getString(DEFERRED_DEEPLINK, "")
        set(value) {
            putString(DEFERRED_DEEPLINK, value)
        }

    override fun bypassFeatureLocks(value: Boolean) = putBoolean(BYPASS_FEATURE_LOCKS, value)

    override val isSecureFragmentBypassed get() = getBoolean(BYPASS_SECURE_FRAGMENT, false)

    override fun bypassSecureFragment(value: Boolean) = putBoolean(BYPASS_SECURE_FRAGMENT, value)

    override fun setCurrentConfigurationSelection(selection: AccountSelectionDataModel) {
        // Encodes with the default Json configuration. Changing the model's fields can make
        // previously stored strings fail to decode in getCurrentConfigurationSelection.
        prefs.edit().putString(ACCOUNT_STATE, Json.encodeToString(AccountSelectionDataModel.serializer(), selection)).apply()
    }

    /**
     * Returns null when the key is missing. The nullable serializer also turns a stored JSON
     * "null" into null, while malformed text makes decodeFromString throw.
     */
    override fun getCurrentConfigurationSelection(): AccountSelectionDataModel? =
        prefs.getString(ACCOUNT_STATE, null)?.let { state ->
            Json.decodeFromString(AccountSelectionDataModel.serializer().nullable, state)
        }

    override fun clearCurrentConfigurationSelection() {
        prefs.edit().remove(ACCOUNT_STATE).apply()
    }

    /**
     * Each endpoint gets its own override key, so setting one host leaves the others untouched.
     */
    override fun addCustomHost(endpoint: DoxEndpoint, url: String) {
        prefs.edit().putString(endpoint.toHostKey(), url).apply()
    }

    override fun getCustomHost(endpoint: DoxEndpoint): String? = prefs.getString(endpoint.toHostKey(), null)

    override fun clearCustomHost(endpoint: DoxEndpoint) {
        prefs.edit().remove(endpoint.toHostKey()).apply()
    }

    /**
     * The key is the endpoint's prodName followed by " Host". The six endpoints listed in
     * keysToKeepAfterLogOut map through this same function, so their hosts survive clear(). A host
     * saved for any endpoint outside that list is removed.
     */
    private fun DoxEndpoint.toHostKey() = "$prodName Host"

    @Deprecated("Uee getAppInfo for app related information")
    override val appInstallDate: String? get() = prefs
        .getString(APP_INSTALL_DATE, null)
        .takeIf { !it.isNullOrEmpty() }

    @Deprecated("Uee getAppInfo for app related information")
    override fun setAppInstallDate(installDate: String) = putString(APP_INSTALL_DATE, installDate)

    override val isOverrideInstallDateEnabled get() = getBoolean(OVERRIDE_INSTALLED_DATE_ENABLED_KEY, false)

    override fun overrideInstallDate(value: Boolean) = putBoolean(OVERRIDE_INSTALLED_DATE_ENABLED_KEY, value)

    override fun overrideAppRatingLockoutDate(value: Boolean) = putBoolean(APP_RATING_OVERRIDE_PAST_LOCKOUT, value)

    @Deprecated("Uee getAppInfo for app related information")
    override var lastInstalledAppVersion: String
        get() = getString(LAST_INSTALLED_APP_VERSION, "")
        set(value) {
            putString(LAST_INSTALLED_APP_VERSION, value)
        }

    /**
     * LocalDateTime.toString writes ISO-8601, which the parse call in the getter reads back.
     */
    override fun setLastFirebaseTokenRefreshDate(date: LocalDateTime) = putString(FIREBASE_TOKEN_REFRESH_DATE, date.toString())

    /**
     * An empty string means no refresh has been recorded. A non-empty value that is not valid ISO
     * text would make LocalDateTime.parse throw.
     */
    override val lastFirebaseTokenRefreshDate: LocalDateTime? get() = getString(FIREBASE_TOKEN_REFRESH_DATE, "").let {
        if (it.isNotEmpty()) {
            LocalDateTime.parse(it)
        } else {
            null
        }
    }

    /**
     * Unlike most string properties here, this one keeps null. Passing null to putString removes
     * the key in SharedPreferences, and the key is in the log-out allowlist.
     */
    override var previousAppInfo: String?
        get() = prefs.getString(PREVIOUS_INSTALLED_APP_INFO, null)
        set(value) {
            prefs.edit().putString(PREVIOUS_INSTALLED_APP_INFO, value).apply()
        }

    override var lastUpdateNoticeDate: String
        get() = getString(LAST_OPTIONAL_UPDATE_SHOWN_DATE, "")
        set(value) {
            putString(LAST_OPTIONAL_UPDATE_SHOWN_DATE, value)
        }

    /**
     * Both this flag and lastUpdateNoticeDate survive log out, while isForceUpdateEnabled below
     * does not.
     */
    override var isOptionalUpdateEnabled: Boolean
        get() = getBoolean(OPTIONAL_UPDATE_ENABLED, false)
        set(value) {
            putBoolean(OPTIONAL_UPDATE_ENABLED, value)
        }

    override var isForceUpdateEnabled: Boolean
        get() = getBoolean(FORCE_UPDATE_ENABLED, false)
        set(value) {
            putBoolean(FORCE_UPDATE_ENABLED, value)
        }

    override var savedSelectedTab: String
        get() = getString(SAVED_SELECTED_TAB, "")
        set(value) {
            putString(SAVED_SELECTED_TAB, value)
        }

    override val inFeatureLockOverride get() = getBoolean(FEATURE_LOCK_OVERRIDE, false)

    /**
     * Declared suspend to satisfy the interface, but the write itself is the same non-blocking
     * apply as the other setters.
     */
    override suspend fun setInFeatureLockOverride(inFeatureLockOverride: Boolean) =
        putBoolean(FEATURE_LOCK_OVERRIDE, inFeatureLockOverride)

    /**
     * 0 means no timeout has been stored. The meaning of the Long value is left to the caller.
     */
    override var featureLockOverrideTimeout: Long
        get() = getLong(FEATURE_LOCK_OVERRIDE_TIMEOUT, 0L)
        set(value) {
            putLong(FEATURE_LOCK_OVERRIDE_TIMEOUT, value)
        }

    /**
     * Returns an empty string when no token has been saved, rather than null.
     */
    override suspend fun getToken(): String = getString(FMC_TOKEN_KEY, "")

    override suspend fun saveToken(token: String) = putString(FMC_TOKEN_KEY, token)

    // Each category name is stored as a key mapping to its id
    override suspend fun saveCategoriesIds(categoryDataModels: List<NotificationCategoryPreferenceDataModel>) {
        // Category names are written as raw keys beside the constant keys. A category named like
        // one of those constants would overwrite that setting, and all of them are removed by
        // clear().
        categoryDataModels.flatMap { it.categories }.forEach { category ->
            putString(category.name, category.id)
        }
    }

    /**
     * Unknown names return an empty string.
     */
    override suspend fun getIdForCategoryName(name: String): String = getString(name, "")

    /**
     * All removals go into one editor and are applied together, so the store never holds a partly
     * cleared state. For example, with ENVIRONMENT_ID_KEY and HAS_VIEWED_MESSAGES present, only
     * HAS_VIEWED_MESSAGES is removed.
     */
    override fun clear() {
        prefs.edit().apply {
            // prefs.all is a copy of the entries, so removing keys in the editor does not disturb
            // this iteration.
            prefs.all.forEach { entry ->
                if (entry.key !in keysToKeepAfterLogOut) {
                    remove(entry.key)
                }
            }
        }.apply()
    }

    /**
     * Null when the survey has never been recorded. The stored text comes from setSurveySeenDate
     * in ISO form.
     */
    override fun getSurveySeenDate(): LocalDateTime? = prefs.getString(SURVEY_LAST_SEEN_DATE, null)?.let {
        LocalDateTime.parse(it)
    }

    override fun setSurveySeenDate(date: LocalDateTime) = putString(SURVEY_LAST_SEEN_DATE, date.toString())

}

/**
 * These key strings are what is actually on disk, so changing a value orphans the data already
 * stored under the old one.
 */
const val ENVIRONMENT_ID_KEY = "ENVIRONMENT_ID_KEY"
const val ENVIRONMENT_NAME_KEY = "ENVIRONMENT_NAME_KEY"
const val ENVIRONMENT_TYPE_KEY = "ENVIRONMENT_TYPE_KEY"
const val DYNAMIC_ENVIRONMENT_TYPE_KEY = "DYNAMIC_ENVIRONMENT_TYPE_KEY"
const val LOGGING_ENABLED_KEY = "LOGGING_ENABLED_KEY"
const val HAS_VIEWED_WHO_IS_ON_HIGHLIGHT = "HAS_VIEWED_WHO_IS_ON_HIGHLIGHT"
const val HAS_VIEWED_MESSAGES = "HAS_VIEWED_MESSAGES"
const val HAS_VIEWED_WHO_IS_ON = "HAS_VIEWED_WHO_IS_ON"
const val HAS_VIEWED_MY_SCHEDULE = "HAS_VIEWED_MY_SCHEDULE"
const val HAS_VIEWED_CLASSIC = "HAS_VIEWED_CLASSIC"
const val STOP_CONTINUOUS_ADS = "STOP_CONTINUOUS_ADS"
const val TERMINATE_PRA_SESSION = "TERMINATE_PRA_SESSION"
const val BYPASS_FEATURE_LOCKS = "BYPASS_FEATURE_LOCKS"
const val BYPASS_SECURE_FRAGMENT = "BYPASS_SECURE_FRAGMENT"
const val APP_RATING_HAS_RATED = "APP_RATING_HAS_RATED"
const val APP_RATING_LOCKOUT_DATE = "APP_RATING_LOCKOUT_DATE"
const val APP_RATING_WHOS_ON_VISIT_COUNT = "APP_RATING_WHOS_ON_VISIT_COUNT"
const val APP_RATING_OVERRIDE_PAST_LOCKOUT = "APP_RATING_OVERRIDE_PAST_LOCKOUT"
/**
 * Unlike the other keys, this value is lowercase and does not match its constant name. Renaming it
 * would lose deeplinks already stored.
 */
const val DEFERRED_DEEPLINK = "deferred_deeplink"
const val ACCOUNT_STATE = "ACCOUNT_STATE"
const val APP_INSTALL_DATE = "APP_INSTALL_DATE"
const val OVERRIDE_INSTALLED_DATE_ENABLED_KEY = "OVERRIDE_INSTALLED_DATE_ENABLED_KEY"
const val LAST_INSTALLED_APP_VERSION = "LAST_INSTALLED_APP_VERSION"
const val PREVIOUS_INSTALLED_APP_INFO = "PREVIOUS_INSTALLED_APP_INFO"
const val LAST_OPTIONAL_UPDATE_SHOWN_DATE = "LAST_OPTIONAL_UPDATE_SHOWN_DATE"
const val OPTIONAL_UPDATE_ENABLED = "OPTIONAL_UPDATE_ENABLED"
const val FORCE_UPDATE_ENABLED = "FORCE_UPDATE_ENABLED"
/**
 * The stored key is "SAVE_SELECTED_TAB" even though the constant is named SAVED_SELECTED_TAB.
 * Existing installs depend on that exact string.
 */
const val SAVED_SELECTED_TAB = "SAVE_SELECTED_TAB"
const val FEATURE_LOCK_OVERRIDE = "FEATURE_LOCK_OVERRIDE"
const val FEATURE_LOCK_OVERRIDE_TIMEOUT = "FEATURE_LOCK_OVERRIDE_TIMEOUT"
/**
 * Not in the log-out allowlist, so the last token refresh date is forgotten by clear().
 */
const val FIREBASE_TOKEN_REFRESH_DATE = "FIREBASE_TOKEN_REFRESH_DATE"
const val CURRENT_ACCOUNT_SUBSCRIPTION = "CURRENT_ACCOUNT_SUBSCRIPTION"
const val SHOW_QA_INDICATOR = "SHOW_QA_INDICATOR"
const val SURVEY_LAST_SEEN_DATE = "SURVEY_LAST_SEEN_DATE"
/**
 * Holds the push token returned by getToken, which clear() removes because it is not in the
 * allowlist.
 */
const val FMC_TOKEN_KEY = "FMC_TOKEN_KEY"
