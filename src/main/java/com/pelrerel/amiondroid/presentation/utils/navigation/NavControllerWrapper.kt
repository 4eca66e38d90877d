/*
 * Two navigation helpers: one turns an existing NavOptions back into a builder so a caller can
 * change one setting and keep the rest, and one starts an Intent only when some activity resolves
 * it.
 */
package com.pelrerel.amiondroid.presentation.utils.navigation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.navigation.NavOptions
import com.pelrerel.amiondroid.domain.features.logging.LogLevel
import com.pelrerel.amiondroid.domain.features.logging.log

internal fun NavOptions.newBuilder() =
    NavOptions.Builder().apply {
        setLaunchSingleTop(shouldLaunchSingleTop())
        setEnterAnim(enterAnim)
        setExitAnim(exitAnim)
        setPopEnterAnim(popEnterAnim)
        setPopExitAnim(popExitAnim)
        setPopUpTo(popUpToId, isPopUpToInclusive())
    }

internal fun Context.startActivitySafely(
    intent: Intent,
    packageManager: PackageManager,
) {
    // If no activity can handle the intent, it is logged at error level and dropped, not thrown.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    } else {
        log("No activity found for intent: ${intent.action} - ${intent.dataString}", LogLevel.E)
    }
}
