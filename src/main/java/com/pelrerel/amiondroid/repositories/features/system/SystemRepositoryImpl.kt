/*
 * Answers the app's system questions: whether the 24-hour clock is on, the current build's
 * version, version code and install time, and the build recorded on an earlier run.
 * setPreviousAppInfo writes a model as JSON under the companion's keys, and previousAppInfo reads
 * it back with the same keys, so the two must stay in step. currentAppInfo is rebuilt from the
 * package manager on every read.
 */
package com.pelrerel.amiondroid.repositories.features.system

import com.pelrerel.amiondroid.domain.features.system.entities.AppInfoDataModel
import com.pelrerel.amiondroid.domain.features.system.repositories.SystemRepository
import com.pelrerel.amiondroid.domain.features.system.sources.SystemCache
import com.pelrerel.amiondroid.domain.features.system.sources.SystemPrefs
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import com.pelrerel.amiondroid.domain.utils.PackageManagerHelper
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject
import org.koin.core.annotation.Single
import java.time.Instant

/**
 * App information comes from the package manager; the previous app info is kept in SystemPrefs as
 * a small JSON object and the 24-hour setting in SystemCache.
 */
@Single
class SystemRepositoryImpl(
    private val systemCache: SystemCache,
    private val systemPrefs: SystemPrefs,
    private val packageManagerHelper: PackageManagerHelper,
    private val dateTimeHelper: DateTimeHelper,
) : SystemRepository {
    override suspend fun apply24hrFormatEnabled(is24hrFormat: Boolean) =
        systemCache.apply24hrFormatEnabled(is24hrFormat)

    override fun observe24hrFormatEnabled(): StateFlow<Boolean?> = systemCache.observe24hrFormatEnabled()

    /**
     * A null or empty stored string gives null. clear() stores the empty string, so after it this
     * returns null.
     */
    @Deprecated("App information should be gathered from getCurrentAppInfo or getPreviousAppInfo")
    override val appInstallDate: Instant?
        get() = systemPrefs.appInstallDate?.takeIf { it.isNotEmpty() }?.let { dateTimeHelper.convertStringToInstant(it) }

    override val currentAppInfo: AppInfoDataModel
        get() = AppInfoDataModel(
            version = AppInfoDataModel.fromVersionString(packageManagerHelper.getVersionName()),
            versionCode = packageManagerHelper.getCode(),
            installDate = dateTimeHelper.convertLongToInstant(packageManagerHelper.getFirstInstallTime()),
        )

    override val previousAppInfo: AppInfoDataModel?
        get() = systemPrefs.previousAppInfo?.let { JSONObject(it) }?.let {
            // getString and getLong throw a JSONException if a key is missing, so the stored
            // object must hold all three keys setPreviousAppInfo writes.
            AppInfoDataModel(
                version = AppInfoDataModel.fromVersionString(it.getString(VERSION)),
                versionCode = it.getLong(VERSION_CODE),
                installDate = dateTimeHelper.convertStringToInstant(it.getString(INSTALL_DATE)),
            )
        }

    /**
     * version is stored by its name and installDate by its toString(). Those strings are what
     * fromVersionString and convertStringToInstant parse back on read.
     */
    override fun setPreviousAppInfo(appInfo: AppInfoDataModel) {
        systemPrefs.previousAppInfo = JSONObject()
            .put(VERSION, appInfo.version.name)
            .put(VERSION_CODE, appInfo.versionCode)
            .put(INSTALL_DATE, appInfo.installDate.toString())
            .toString()
    }

    /**
     * Forgets the stored install date, which the app-rating checks read.
     */
    override fun clear() {
        systemPrefs.setAppInstallDate("")
    }

    /**
     * These keys are shared by the JSON writer and reader. Renaming one leaves already stored info
     * without that key, and reading it then throws.
     */
    private companion object {
        const val VERSION = "version"
        const val VERSION_CODE = "versionCode"
        const val INSTALL_DATE = "installDate"
    }
}
