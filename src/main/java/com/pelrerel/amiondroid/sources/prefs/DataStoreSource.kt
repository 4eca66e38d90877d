/*
 * Stores the app's preferences in one Preferences DataStore and serves them to the domain through
 * the five prefs interfaces the class implements. Each write wraps its change in dataStore.edit,
 * so it commits as one transaction. Each read maps dataStore.data into a Flow, which emits again
 * whenever the stored preferences change. Missing keys are replaced by per-method defaults, so
 * only the claim-schedule date can come back as null. clear() wipes everything except the two
 * remote config version keys.
 */
package com.pelrerel.amiondroid.sources.prefs

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.pelrerel.amiondroid.domain.features.featurelock.sources.FeatureLockPrefs
import com.pelrerel.amiondroid.domain.features.forceupdate.entities.RemoteConfigVersions
import com.pelrerel.amiondroid.domain.features.forceupdate.sources.ForceUpdatePrefs
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.sources.MySchedulePrefs
import com.pelrerel.amiondroid.domain.features.session.sources.SessionDataStore
import com.pelrerel.amiondroid.domain.features.settings.sources.SettingsPrefs
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Single

@Single
class DataStoreSource(application: Application) : SettingsPrefs, MySchedulePrefs, FeatureLockPrefs, SessionDataStore,
    ForceUpdatePrefs {
    /**
     * The delegate creates the DataStore on first access, backed by a file named "dox_settings".
     * Its work runs in this IO scope, and the SupervisorJob stops one failed child job from
     * cancelling the whole scope.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "dox_settings",
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    )
    /**
     * Resolved once at construction, so every method below reads and writes the same store.
     */
    internal val dataStore = application.dataStore

    /**
     * The string passed to each key is the name stored on disk, so renaming one leaves existing
     * values under the old name unreadable. The key's type must also match the type already
     * stored.
     */
    val SHOW_BLOCK_SCHEDULES = booleanPreferencesKey("SHOW_BLOCK_SCHEDULES")
    val SECOND_OVERNIGHT_SHIFT = booleanPreferencesKey("SECOND_OVERNIGHT_SHIFT")
    val IS_CALENDAR_VISIBLE = booleanPreferencesKey("IS_CALENDAR_VISIBLE")
    /**
     * Holds the staff IDs as one comma-separated string, not as a list.
     */
    val FILTERED_SCHEDULE_STAFF_IDS = stringPreferencesKey("FILTERED_SCHEDULE_STAFF_IDS")
    /**
     * Holds a DayOfWeek enum name such as "MONDAY".
     */
    val CURRENT_START_OF_WEEK = stringPreferencesKey("CURRENT_START_OF_WEEK")
    val MESSAGES_LOCKED = booleanPreferencesKey("MESSAGES_LOCKED")
    /**
     * Holds the ISO text form from LocalDate.toString, for example "2020-01-31".
     */
    val SHOW_CLAIM_YOUR_SCHEDULE_NEXT_DATE = stringPreferencesKey("SHOW_CLAIM_YOUR_SCHEDULE_NEXT_DATE")
    val OVERRIDE_SECURE_FLAG = booleanPreferencesKey("OVERRIDE_SECURE_FLAG")
    val MINIMUM_REQUIRED_VERSION = longPreferencesKey("MINIMUM_REQUIRED_VERSION")
    val MINIMUM_RECOMMENDED_VERSION = longPreferencesKey("MINIMUM_RECOMMENDED_VERSION")
    val FOLLOW_SYSTEM_DARK_MODE = booleanPreferencesKey("FOLLOW_SYSTEM_DARK_MODE")
    val USER_SETTING_DARK_MODE = booleanPreferencesKey("USER_SETTING_DARK_MODE")
    val USE_WEB_SEPERATOR_COLOR = booleanPreferencesKey("USE_WEB_SEPERATOR_COLOR")

    // Settings that don't need cleared after a log out.
    val keysToKeepAfterLogOut = setOf<Preferences.Key<*>>(
        MINIMUM_REQUIRED_VERSION,
        MINIMUM_RECOMMENDED_VERSION
    )

    override suspend fun applyBlockSchedules(enabled: Boolean) {
        dataStore.edit {
            it[SHOW_BLOCK_SCHEDULES] = enabled
        }
    }

    override suspend fun applyCurrentStartOfWeek(start: DayOfWeek) {
        dataStore.edit {
            it[CURRENT_START_OF_WEEK] = start.name
        }
    }

    /**
     * Null entries are written as the text "null", so [3, null, 7] is stored as "3,null,7" and an
     * empty list is stored as "".
     */
    override suspend fun applyFilteredScheduleSubscriptionStaffIds(ids: List<Long?>) {
        val idString = ids.joinToString(",")
        dataStore.edit {
            it[FILTERED_SCHEDULE_STAFF_IDS] = idString
        }
    }

    override suspend fun applyFollowSystemDarkMode(followSystemDarkMode: Boolean) {
        dataStore.edit {
            it[FOLLOW_SYSTEM_DARK_MODE] = followSystemDarkMode
        }
    }

    override suspend fun applyIsCalendarVisible(visible: Boolean) {
        dataStore.edit {
            it[IS_CALENDAR_VISIBLE] = visible
        }
    }

    override suspend fun applyOverrideSecureFlag(shouldOverride: Boolean) {
        dataStore.edit {
            it[OVERRIDE_SECURE_FLAG] = shouldOverride
        }
    }

    override suspend fun applySecondOvernightShift(enabled: Boolean) {
        dataStore.edit {
            it[SECOND_OVERNIGHT_SHIFT] = enabled
        }
    }

    override suspend fun applyShowClaimYourScheduleNextDate(date: LocalDate) {
        dataStore.edit {
            it[SHOW_CLAIM_YOUR_SCHEDULE_NEXT_DATE] = date.toString()
        }
    }

    override suspend fun applyUserSettingDarkMode(darkMode: Boolean) {
        dataStore.edit {
            it[USER_SETTING_DARK_MODE] = darkMode
        }
    }

    override suspend fun applyWebSeparatorColor(enabled: Boolean) {
        dataStore.edit {
            it[USE_WEB_SEPERATOR_COLOR] = enabled
        }
    }

    // Removes every stored value except the ones kept after a log out.
    override suspend fun clear() {
        // The keys to remove are first copied into a new list by filterNot, and removal then walks
        // that list. All removals commit together in one edit.
        dataStore.edit { prefs ->
            prefs.asMap().keys
                .filterNot { it in keysToKeepAfterLogOut }
                .forEach { prefs.remove(it) }
        }
    }

    /**
     * Defaults to true until a value has been written.
     */
    override fun observeBlockSchedules(): Flow<Boolean> =
        dataStore.data.map { it[SHOW_BLOCK_SCHEDULES] ?: true }

    override fun observeCurrentStartOfWeek(): Flow<DayOfWeek> =
        dataStore.data.map {
            val weekStartName = it[CURRENT_START_OF_WEEK] ?: DayOfWeek.SUNDAY.name
            // valueOf throws IllegalArgumentException for any text that is not an exact enum name.
            // Only values written by applyCurrentStartOfWeek are safe to read here.
            DayOfWeek.valueOf(weekStartName)
        }

    override fun observeFilteredScheduleSubscriptionStaffIds(): Flow<List<Long>> {
        return dataStore.data.map {
            val serializedStaffIds = it[FILTERED_SCHEDULE_STAFF_IDS] ?: ""
            // Any part that is not a number is dropped. "3,null,7" becomes [3, 7], and the empty
            // default "" splits to [""], which gives an empty list.
            serializedStaffIds.split(",")
                .mapNotNull { staffId -> staffId.toLongOrNull() }
        }
    }

    override fun observeFollowSystemDarkMode(): Flow<Boolean> =
        dataStore.data.map { it[FOLLOW_SYSTEM_DARK_MODE] ?: true }

    override fun observeIsCalendarVisible(): Flow<Boolean> =
        dataStore.data.map { it[IS_CALENDAR_VISIBLE] ?: true }

    override fun observeIsMessagesLocked(): Flow<Boolean> =
        dataStore.data.map {
            // Unlike most flags here, this one defaults to false.
            it[MESSAGES_LOCKED] ?: false
        }

    override fun observeOverrideSecureFlag(): Flow<Boolean> =
        dataStore.data.map {
            // Defaults to false until applyOverrideSecureFlag writes a value.
            it[OVERRIDE_SECURE_FLAG] ?: false
        }

    override fun observeRemoteConfigVersions(): Flow<RemoteConfigVersions> =
        dataStore.data.map {
            // Both versions read as 0 until setRemoteConfigVersions has run. The recommended key
            // feeds minOptionalVersion.
            val minVersion = it[MINIMUM_REQUIRED_VERSION] ?: 0L
            val optionalMinVersion = it[MINIMUM_RECOMMENDED_VERSION] ?: 0L
            RemoteConfigVersions(
                minOptionalVersion = optionalMinVersion,
                minRequiredVersion = minVersion
            )
        }

    override fun observeSecondOvernightShift(): Flow<Boolean> =
        dataStore.data.map { it[SECOND_OVERNIGHT_SHIFT] ?: true }

    /**
     * Emits null until a date is saved. LocalDate.parse expects the ISO text written by
     * applyShowClaimYourScheduleNextDate.
     */
    override fun observeShowClaimYourScheduleNextDate(): Flow<LocalDate?> =
        dataStore.data.map { prefs ->
            prefs[SHOW_CLAIM_YOUR_SCHEDULE_NEXT_DATE]?.let { LocalDate.parse(it) }
        }

    override fun observeUserSettingDarkMode(): Flow<Boolean> =
        dataStore.data.map { it[USER_SETTING_DARK_MODE] ?: true }

    override fun observeWebSeparatorColor(): Flow<Boolean> =
        dataStore.data.map { it[USE_WEB_SEPERATOR_COLOR] ?: true }

    override suspend fun setMessagesLocked(locked: Boolean) {
        dataStore.edit {
            it[MESSAGES_LOCKED] = locked
        }
    }

    override suspend fun setRemoteConfigVersions(remoteConfigVersions: RemoteConfigVersions) {
        dataStore.edit {
            // Both versions are written in one edit, so observers never see one updated without
            // the other.
            it[MINIMUM_REQUIRED_VERSION] = remoteConfigVersions.minRequiredVersion
            it[MINIMUM_RECOMMENDED_VERSION] = remoteConfigVersions.minOptionalVersion
        }
    }
}
