/*
 * Reads this app's own package info from the package manager and wraps its version name and
 * version code in a `Version` result. `run` asks `SdkMigrationHelper` whether to take the long or
 * the int version code. Each test-visible helper reads one field, so tests can call it with a
 * prepared `PackageInfo`.
 */
package com.pelrerel.amiondroid.domain.features.system.usecases

import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.PackageInfo

import androidx.annotation.VisibleForTesting

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper

class GetVersionUseCase(
    private val application: Application,
    private val sdkMigrationHelper: SdkMigrationHelper,
) : SynchronousUseCase<GetVersionUseCase.Version> {

    data class Version(val name: String, val code: Long) {
        /**
         * Formats as the name followed by the code in brackets. For example, name 2.4.1 with code
         * 310 gives "2.4.1 (310)".
         */
        override fun toString(): String = "$name ($code)"
    }

    @SuppressLint("NewApi")
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getLongCode(packageInfo: PackageInfo) = packageInfo.longVersionCode

    /**
     * The int `versionCode` is widened to `Long`, so both branches in `run` fill the same field.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getShortCode(packageInfo: PackageInfo) = packageInfo.versionCode.toLong()

    /**
     * A null `versionName` becomes an empty string, so `Version.name` is never null.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getVersionName(packageInfo: PackageInfo): String = packageInfo.versionName.orEmpty()

    @SuppressLint("NewApi")
    override fun run(): Either<Failure, Version> = application.packageManager.getPackageInfo(application.packageName, 0).run {
        Either.success(
            Version(
                name = getVersionName(this),
                code = if (sdkMigrationHelper.getCanAccessLongVersionCode()) {
                    // Lint's API-level check is suppressed on this path, and the long code is read
                    // only when the helper reports it can be accessed.
                    getLongCode(this)
                } else {
                    getShortCode(this)
                },
            ),
        )
    }
}
