/*
 * Reads Build.VERSION.SDK_INT once, when the singleton is created, and exposes feature switches
 * derived from it. Each getter carries @ChecksSdkIntAtLeast, so lint treats a true result as proof
 * of the named API level.
 */
package com.pelrerel.amiondroid.domain.utils

import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast
import org.koin.core.annotation.Single

@Single
class SdkMigrationHelper {

    private val isLessThan29 = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

    private val isLessThan30 = Build.VERSION.SDK_INT < Build.VERSION_CODES.R

    private val isLessThan31 = Build.VERSION.SDK_INT < Build.VERSION_CODES.S

    /**
     * Greater than P (28) means API 29 (Q) or higher, matching the annotations on the two getters
     * that use it.
     */
    private val isGreaterThan28 = Build.VERSION.SDK_INT > Build.VERSION_CODES.P

    private val isGreaterThan29 = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q

    private val isGreaterThan30 = Build.VERSION.SDK_INT > Build.VERSION_CODES.R

    /**
     * S_V2 is API 32, so this is true from API 33 (TIRAMISU) on.
     */
    private val isGreaterThan32 = Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2

    /**
     * True only below API 30 (R).
     */
    val shouldUseFeatureLockTimeoutOverride = isLessThan30

    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.S)
    fun getAllowForceDarkMode() = isGreaterThan30

    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.Q)
    fun getCanAccessLongVersionCode() = isGreaterThan28

    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.TIRAMISU)
    fun getCanDisableRecentScreenshots() = isGreaterThan32

    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.Q)
    fun getCanUseCoilImageDecoder() = isGreaterThan28

    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.TIRAMISU)
    fun getCanUseNewMediaPermission() = isGreaterThan32

    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.TIRAMISU)
    fun getRequiresExplicitPermissionRequest() = isGreaterThan32
}
