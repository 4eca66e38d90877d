/*
 * Contract for system-level state: the 24-hour clock flag, exposed as a StateFlow, plus the
 * current app info and the saved previous app info. Reading app info can throw
 * PackageManager.NameNotFoundException.
 */
package com.pelrerel.amiondroid.domain.features.system.repositories

import android.content.pm.PackageManager
import com.pelrerel.amiondroid.domain.features.system.entities.AppInfoDataModel
import java.time.Instant
import kotlinx.coroutines.flow.StateFlow

interface SystemRepository {
    suspend fun apply24hrFormatEnabled(is24hrFormat: Boolean)
    fun observe24hrFormatEnabled(): StateFlow<Boolean?>
    @Deprecated("App information should be gathered from getCurrentAppInfo or getPreviousAppInfo")
    @get:Throws(PackageManager.NameNotFoundException::class)
    val appInstallDate: Instant?
    @get:Throws(PackageManager.NameNotFoundException::class)
    val currentAppInfo: AppInfoDataModel
    /**
     * Null when none is saved; GetPreviousAppInfoUseCase turns that into NoPreviousAppInfo.
     */
    @get:Throws(PackageManager.NameNotFoundException::class)
    val previousAppInfo: AppInfoDataModel?
    fun setPreviousAppInfo(appInfo: AppInfoDataModel)
    fun clear()
}
