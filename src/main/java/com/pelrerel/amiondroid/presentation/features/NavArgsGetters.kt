/*
 * Turns a navigation arguments class into a typed arguments object by picking the destination
 * whose NavArgs class matches and calling that destination's argsFrom. There are two parallel
 * overloads, one reading from a NavBackStackEntry and one from a SavedStateHandle, and they list
 * the same thirteen destinations. Any destination added to one must be added to the other. The
 * reified extensions at the end let callers name only the type, and they forward to these
 * overloads.
 */
package com.pelrerel.amiondroid.presentation.features

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import com.pelrerel.amiondroid.presentation.features.destinations.AddNewLoginScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.AddSchedulesScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.AmionWebViewScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.ColorsComposeDestination
import com.pelrerel.amiondroid.presentation.features.destinations.DepartmentsFtueScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.FeatureLockScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.FullScreenAttachmentDestination
import com.pelrerel.amiondroid.presentation.features.destinations.GroupsFtueScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.PermissionRationaleDestination
import com.pelrerel.amiondroid.presentation.features.destinations.SchedulesComposeDestination
import com.pelrerel.amiondroid.presentation.features.destinations.SelectLoginScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.WelcomeFtueScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.YourScheduleFtueScreenDestination

/**
 * Matches argsClass against each NavArgs class by equality, so only the exact class selects a
 * branch, and a subclass or unrelated type falls through to the exception. The result of argsFrom
 * is cast unchecked to T. This is sound only because each branch's class is the same one the
 * caller passed in.
 */
fun <T> navArgs(argsClass: Class<T>, argsContainer: NavBackStackEntry): T {
  // Thirteen destinations have a branch here, and every one of them is also registered in
  // NavGraphs.root. A destination without a NavArgs branch cannot be resolved through this
  // function.
  return when (argsClass) {
    AmionWebViewScreenDestination.NavArgs::class.java -> AmionWebViewScreenDestination.argsFrom(argsContainer)
    FeatureLockScreenDestination.NavArgs::class.java -> FeatureLockScreenDestination.argsFrom(argsContainer)
    DepartmentsFtueScreenDestination.NavArgs::class.java -> DepartmentsFtueScreenDestination.argsFrom(argsContainer)
    GroupsFtueScreenDestination.NavArgs::class.java -> GroupsFtueScreenDestination.argsFrom(argsContainer)
    AddNewLoginScreenDestination.NavArgs::class.java -> AddNewLoginScreenDestination.argsFrom(argsContainer)
    SelectLoginScreenDestination.NavArgs::class.java -> SelectLoginScreenDestination.argsFrom(argsContainer)
    AddSchedulesScreenDestination.NavArgs::class.java -> AddSchedulesScreenDestination.argsFrom(argsContainer)
    YourScheduleFtueScreenDestination.NavArgs::class.java -> YourScheduleFtueScreenDestination.argsFrom(argsContainer)
    WelcomeFtueScreenDestination.NavArgs::class.java -> WelcomeFtueScreenDestination.argsFrom(argsContainer)
    PermissionRationaleDestination.NavArgs::class.java -> PermissionRationaleDestination.argsFrom(argsContainer)
    FullScreenAttachmentDestination.NavArgs::class.java -> FullScreenAttachmentDestination.argsFrom(argsContainer)
    ColorsComposeDestination.NavArgs::class.java -> ColorsComposeDestination.argsFrom(argsContainer)
    SchedulesComposeDestination.NavArgs::class.java -> SchedulesComposeDestination.argsFrom(argsContainer)
    else -> throw IllegalStateException("Class $argsClass is not a navigation arguments class!")
  } as T
}

/**
 * Mirrors the NavBackStackEntry overload branch for branch but reads from a SavedStateHandle. The
 * same exact-class matching, unchecked cast and IllegalStateException on no match apply.
 */
fun <T> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T {
  return when (argsClass) {
    AmionWebViewScreenDestination.NavArgs::class.java -> AmionWebViewScreenDestination.argsFrom(argsContainer)
    FeatureLockScreenDestination.NavArgs::class.java -> FeatureLockScreenDestination.argsFrom(argsContainer)
    DepartmentsFtueScreenDestination.NavArgs::class.java -> DepartmentsFtueScreenDestination.argsFrom(argsContainer)
    GroupsFtueScreenDestination.NavArgs::class.java -> GroupsFtueScreenDestination.argsFrom(argsContainer)
    AddNewLoginScreenDestination.NavArgs::class.java -> AddNewLoginScreenDestination.argsFrom(argsContainer)
    SelectLoginScreenDestination.NavArgs::class.java -> SelectLoginScreenDestination.argsFrom(argsContainer)
    AddSchedulesScreenDestination.NavArgs::class.java -> AddSchedulesScreenDestination.argsFrom(argsContainer)
    YourScheduleFtueScreenDestination.NavArgs::class.java -> YourScheduleFtueScreenDestination.argsFrom(argsContainer)
    WelcomeFtueScreenDestination.NavArgs::class.java -> WelcomeFtueScreenDestination.argsFrom(argsContainer)
    PermissionRationaleDestination.NavArgs::class.java -> PermissionRationaleDestination.argsFrom(argsContainer)
    FullScreenAttachmentDestination.NavArgs::class.java -> FullScreenAttachmentDestination.argsFrom(argsContainer)
    ColorsComposeDestination.NavArgs::class.java -> ColorsComposeDestination.argsFrom(argsContainer)
    SchedulesComposeDestination.NavArgs::class.java -> SchedulesComposeDestination.argsFrom(argsContainer)
    else -> throw IllegalStateException("Class $argsClass is not a navigation arguments class!")
  } as T
}

/**
 * The reified T supplies the class at the call site. For example,
 * entry.navArgs<FeatureLockScreenDestination.NavArgs>() becomes
 * navArgs(FeatureLockScreenDestination.NavArgs::class.java, entry) and takes the
 * FeatureLockScreenDestination branch.
 */
inline fun <reified T> NavBackStackEntry.navArgs(): T = navArgs(T::class.java, this)

/**
 * Works the same way as the NavBackStackEntry extension, so handle.navArgs<T>() resolves to the
 * SavedStateHandle overload.
 */
inline fun <reified T> SavedStateHandle.navArgs(): T = navArgs(T::class.java, this)
