package com.pelrerel.amiondroid.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.pelrerel.amiondroid.presentation.destinations.TypedDestination
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import com.ramcosta.composedestinations.utils.currentDestinationFlow
import com.ramcosta.composedestinations.utils.findDestination
import com.ramcosta.composedestinations.utils.route
import com.ramcosta.composedestinations.utils.startDestination as findStartDestination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The cast is unchecked: a DestinationSpec route is assumed to be a TypedDestination, and any
 * other spec type fails with ClassCastException at the call site.
 */
@Suppress("UNCHECKED_CAST")
public fun NavBackStackEntry.appDestination(): com.pelrerel.amiondroid.presentation.destinations.TypedDestination<*> {
    // The when is exhaustive over Route's two kinds; a back stack entry for a nav graph throws
    // instead of returning null.
    return when (val route = route()) {
        is DestinationSpec<*> -> route as com.pelrerel.amiondroid.presentation.destinations.TypedDestination<*>
        is NavGraphSpec -> error("Cannot call `destination()` for a NavBackStackEntry which corresponds to a nav graph, use `route()` instead!")
    }
}

@Suppress("UNCHECKED_CAST")
@Deprecated(
    message = "Api will be removed! Use `appDestination()` instead.",
    replaceWith = ReplaceWith("appDestination")
)
/**
 * Overloads the no-argument version; callers that omit navGraph resolve to the newer one, so this
 * is only reached when a graph is passed explicitly.
 */
public fun NavBackStackEntry.appDestination(
    navGraph: NavGraph = NavGraphs.root
): com.pelrerel.amiondroid.presentation.destinations.TypedDestination<*>? {
    // Returns null while the entry's route is null, as during navigation transitions, or when the
    // route is not in navGraph.
    return destination.route?.let { navGraph.findDestination(it) } as com.pelrerel.amiondroid.presentation.destinations.TypedDestination<*>?
}


/**
 * Retrieves the current [TypedDestination] as state.
 *
 * @receiver NavHostController The navigation host controller.
 * @return A [State] object containing the current [TypedDestination] or null if it is not available.
 */
@Composable
public fun NavHostController.appCurrentDestinationAsState(): State<TypedDestination<*>?> = appCurrentDestinationFlow.collectAsState(null)

/**
 * Retrieves the current [TypedDestination] as a flow of value changes.
 *
 * @receiver NavHostController The navigation host controller.
 * @return A [Flow] containing the current [TypedDestination].
 */
public val NavHostController.appCurrentDestinationFlow: Flow<TypedDestination<*>>
    get() = currentDestinationFlow.map { it as TypedDestination<*> }

/**
 * Retrieves the [TypedDestination] associated with a [NavBackStackEntry].
 * @receiver NavBackStackEntry.
 * @return [TypedDestination]
 * @WARNING: If used directly on [NavHostController.currentBackStackEntryAsState] or similar in main screen, it will
crash as it will try to get destination during navigation transitions where route can be null.
 * Better to be used on [NavHostController.appCurrentDestinationAsState]
 */
@Deprecated(
    message = "Api will be removed! Use `appDestination()` instead.",
    ReplaceWith("appDestination()")
)
/**
 * Delegates to the non-null appDestination(), so despite the nullable type this never yields null
 * and throws for nav graph entries.
 */
public val NavBackStackEntry.navDestination: com.pelrerel.amiondroid.presentation.destinations.TypedDestination<*>?
    get() = appDestination()

/**
 * Retrieves the [TypedDestination] of the specified [Route].
 * @receiver The [Route].
 * @return The [TypedDestination] of the [Route].
 */
@Suppress("UNCHECKED_CAST")
public val Route.startAppDestination: com.pelrerel.amiondroid.presentation.destinations.TypedDestination<*>
    get() = findStartDestination as com.pelrerel.amiondroid.presentation.destinations.TypedDestination<*>


/**
 * Retrieves the [TypedDestination] of the specified [Route].
 * @receiver The [Route].
 * @return The [TypedDestination] of the [Route].
 */
@Suppress("UNCHECKED_CAST")
@Deprecated(
    message = "Api will be removed! Use `startAppDestination` instead.",
    ReplaceWith("startAppDestination")
)
/**
 * Same lookup as startAppDestination; a start destination that is not a TypedDestination fails the
 * cast.
 */
public val Route.startDestination: com.pelrerel.amiondroid.presentation.destinations.TypedDestination<*>
    get() = findStartDestination as com.pelrerel.amiondroid.presentation.destinations.TypedDestination<*>

/**
 * Retrieves the [com.ramcosta.composedestinations.spec.DestinationSpec] associated with the specified [NavBackStackEntry] within the given [NavGraph].
 *
 * @param navGraph The [NavGraph] to search for the destination.
 * @return The [com.ramcosta.composedestinations.spec.DestinationSpec] associated with the [NavBackStackEntry] or null if not found.
 */
@Suppress("UNCHECKED_CAST")
@Deprecated(
    message = "Api will be removed! Use `appDestination()` instead.",
    ReplaceWith("appDestination")
)
/**
 * Same lookup as the deprecated appDestination(navGraph); null when the route is missing or not
 * found.
 */
public fun NavBackStackEntry.navDestination(
    navGraph: NavGraph = NavGraphs.root
): com.pelrerel.amiondroid.presentation.destinations.TypedDestination<*>? {

    return destination.route?.let { navGraph.findDestination(it) } as com.pelrerel.amiondroid.presentation.destinations.TypedDestination<*>?
}
