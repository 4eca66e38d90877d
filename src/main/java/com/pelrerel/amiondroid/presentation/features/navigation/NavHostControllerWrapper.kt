/*
 * Adapts a NavHostController to NavigationWrapper. Beyond the shared navigate, reset and pop
 * operations, it adds start-route navigation and a destination-change listener.
 */
package com.pelrerel.amiondroid.presentation.features.navigation

import androidx.compose.runtime.Stable
import androidx.navigation.NavHostController
import com.pelrerel.amiondroid.presentation.NavGraphs
import com.ramcosta.composedestinations.navigation.popUpTo

@Stable
class NavHostControllerWrapper(val navHost: NavHostController) : NavigationWrapper() {
    override fun navigate(route: String) {
        navHost.navigate(route)
    }

    fun navigateToPostStartRoute(route: String) {
        navHost.navigate(route)
    }

    fun navigateToStartRoute(
        route: String,
        popToRoot: Boolean,
    ) {
        // With popToRoot, the whole root graph is popped, itself included, before route is pushed,
        // so route becomes the only entry; without it, route goes on top of the existing stack.
        navHost.navigate(route) {
            if (popToRoot) {
                popUpTo(NavGraphs.root) { inclusive = true }
            }
        }
    }

    override fun resetNavigation() {
        val route = NavGraphs.bottom.startRoute.route
        // Rebuilds the stack as just the bottom graph's start route. launchSingleTop avoids
        // stacking a second copy of that route when one is already on top.
        navHost.navigate(route) {
            launchSingleTop = true
            popUpTo(NavGraphs.root) { inclusive = true }
        }
    }

    override fun resetTo(route: String): Boolean {
        return navHost.clearBackStack(route)
    }

    override fun returnTo(route: String): Boolean {
        // Pops back to route while keeping that entry, and saves no state for what was popped.
        return navHost.popBackStack(route, false, false)
    }

    fun addDestinationChangeListener(onDestinationChanged: (String) -> Unit) {
        // Forwards only destinations that have a route
        navHost.addOnDestinationChangedListener { _, destination, _ ->
            destination.route?.let { route -> onDestinationChanged(route) }
        }
    }
}
