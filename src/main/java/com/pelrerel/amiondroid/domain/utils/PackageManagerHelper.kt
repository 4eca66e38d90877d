/*
 * Reads this app's version code, version name and first install time from PackageManager, and
 * checks whether another package is installed. getCode asks SdkMigrationHelper whether
 * longVersionCode is available and otherwise falls back to the int versionCode. Every call queries
 * getPackageInfo again; nothing is cached.
 */
package com.pelrerel.amiondroid.domain.utils

import android.app.Application
import android.content.pm.PackageManager
import org.koin.core.annotation.Factory

@Factory
class PackageManagerHelper(
    private val app: Application,
    private val sdkMigrationHelper: SdkMigrationHelper
) {

    private fun getLongCode(): Long =
        app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode

    private fun getShortCode(): Long =
        app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toLong()

    fun getCode(): Long {

        return when {
            sdkMigrationHelper.getCanAccessLongVersionCode() -> getLongCode()

            else -> getShortCode()
        }
    }

    fun getFirstInstallTime(): Long = app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime

    /**
     * versionName may be null, in which case an empty string is returned.
     */
    fun getVersionName(): String = app.packageManager.getPackageInfo(app.packageName, 0).versionName.orEmpty()

    fun isPackageInstalled(packageName: String): Boolean {
        var installed = false
        try {
            app.packageManager.getPackageInfo(packageName, 0)
            installed = true
        } catch (e: PackageManager.NameNotFoundException) {
        }

        return installed
    }
}
