/*
 * Adapts a Compose Destinations DestinationsNavigator to the NavigationWrapper contract by
 * forwarding each call to the navigator.
 */
package com.pelrerel.amiondroid.presentation.features.navigation

import com.pelrerel.amiondroid.presentation.NavGraphs
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.popUpTo

class DestinationNavigatorWrapper(
    val destinationsNavigator: DestinationsNavigator,
) : com.pelrerel.amiondroid.presentation.features.navigation.NavigationWrapper() {

    override fun navigate(route: String) {
        destinationsNavigator.navigate(route)
    }

    override fun resetNavigation() {
        // Opens the bottom graph's start route and pops the whole root graph, itself included, so
        // no earlier entry stays on the back stack.
        destinationsNavigator.navigate(NavGraphs.bottom.startRoute.route) {
            launchSingleTop = true
            popUpTo(NavGraphs.root) { inclusive = true }
        }
    }

    override fun resetTo(route: String): Boolean {
        return destinationsNavigator.clearBackStack(route)
    }

    override fun returnTo(route: String): Boolean {
        // Pops back to route but keeps that entry (inclusive false) and saves no state for the
        // popped entries.
        return destinationsNavigator.popBackStack(route, false, false)
    }
}
