/*
 * Reads a destination's flags from NavGraphMetaData by exact route match, logging and returning
 * false when no entry matches.
 */
package com.pelrerel.amiondroid.presentation.features.navigation

import androidx.navigation.NavDestination
import com.pelrerel.amiondroid.domain.features.logging.log

/**
 * A destination whose route is null never equals an entry's route, so it also gets the false
 * default.
 */
fun NavDestination.isSecure() = NavGraphMetaData.destinations.firstOrNull { it.route == this.route }?.isSecure ?: run {
    log("Destination does not have isSecure meta data defaulting to false!")
    false
}

fun NavDestination.showBottomNav() = NavGraphMetaData.destinations.firstOrNull { it.route == this.route }?.showBottomNav ?: run {
    log("Destination does not have showBottomNav meta data defaulting to false!")
    false
}

fun NavDestination.disableDebugDrawer() =
    NavGraphMetaData.destinations.firstOrNull { it.route == this.route }?.disableDebugDrawer ?: run {
        log("Destination does not have disableDebugDrawer meta data defaulting to false!")
        false
    }
