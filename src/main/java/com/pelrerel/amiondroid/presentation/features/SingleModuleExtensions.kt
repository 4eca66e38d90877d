/*
 * Maps Navigation back stack entries and routes to the app's TypedDestination objects through
 * DestinationLookup, and exposes a NavController's current destination as a Flow and as Compose
 * State. appDestination first finds which registered NavController owns an entry by matching root
 * graph routes. It then takes the graph spec for the entry's parent graph and resolves the
 * destination there, falling back to that graph's start destination. The deprecated members
 * delegate or look up in a given graph, NavGraphs.root by default. NavControllerRegistry must
 * already hold the owning controller, or appDestination throws.
 */
package com.pelrerel.amiondroid.presentation.features

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import com.pelrerel.amiondroid.presentation.features.destinations.TypedDestination
import com.ramcosta.composedestinations.spec.Route
import kotlin.ReplaceWith
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import shrunk.DestinationLookup
import shrunk.NavControllerRegistry

@Deprecated("Api will be removed! Use `startAppDestination` instead.", ReplaceWith("startAppDestination"))
val Route.startDestination: TypedDestination<*>
    get() = DestinationLookup.startDestination(this) as TypedDestination<*>

/**
 * Resolves this route's start destination through DestinationLookup; the cast throws if the result
 * is not a TypedDestination.
 */
val Route.startAppDestination: TypedDestination<*>
    get() = DestinationLookup.startDestination(this) as TypedDestination<*>

@Deprecated("Api will be removed! Use `appDestination()` instead.", ReplaceWith("appDestination()"))
val NavBackStackEntry.navDestination: TypedDestination<*>?
    get() = appDestination()

/**
 * Every emitted entry goes through appDestination, so the controller must be in
 * NavControllerRegistry or collection fails.
 */
val NavController.appCurrentDestinationFlow: Flow<TypedDestination<*>>
    get() = currentBackStackEntryFlow.map { it.appDestination() }

/**
 * The state holds null until the flow's first emission, then follows each later one.
 */
@Composable
fun NavController.appCurrentDestinationAsState(): State<TypedDestination<*>?> =
    appCurrentDestinationFlow.collectAsState(initial = null)

@Deprecated("Api will be removed! Use `appDestination()` instead.", ReplaceWith("appDestination"))
fun NavBackStackEntry.navDestination(navGraph: NavGraph = NavGraphs.root): TypedDestination<*>? {
    // Looks only inside the given graph and never consults NavControllerRegistry.
    val currentRoute = this.destination.route
    val route = currentRoute
        ?.let { DestinationLookup.findDestination(navGraph, it) }

    return route as TypedDestination<*>
}

fun NavBackStackEntry.appDestination(): TypedDestination<*> {
    // The root graph route tells which registered NavController this entry may belong to
    val navGraphRoute = this.destination.hierarchy.last().route
    // Only controllers whose graph route equals this root route are candidates.
    val possibleNavControllers =
        NavControllerRegistry.graphHolders.keys.filter { it.graph.route == navGraphRoute }

    val foo = when {
        // A single candidate is used as is, without checking its back stack.
        possibleNavControllers.size == 1 ->
            NavControllerRegistry.graphHolders[possibleNavControllers.first()]
        possibleNavControllers.isNotEmpty() -> {
            // With several candidates, pick the one whose back stack entry for this route is this
            // very entry; getBackStackEntry throws when the route is not on that stack, and
            // runCatching turns that into a non-match.
            val actualNavController = possibleNavControllers
                .firstOrNull { navController ->
                    this.destination.route?.let { route ->
                        runCatching {
                            navController.getBackStackEntry(route)
                        }.getOrNull() == this
                    } ?: false
                }
            when {
                // If no candidate matched, or its holder lookup gives null, the first candidate's
                // holder is used.
                actualNavController != null ->
                    NavControllerRegistry.graphHolders[actualNavController]
                    ?: NavControllerRegistry.graphHolders[possibleNavControllers.first()]
                else -> NavControllerRegistry.graphHolders[possibleNavControllers.first()]
            }
        }
        else -> null
    }

    // Graph specs are keyed by the route of the immediate parent graph; that parent and its route
    // must be non-null, or the !! throws.
    return foo?.graphsByRoute?.get(
        this.destination.parent?.route!!
    )?.let { graphSpec ->
        val currentRoute = this.destination.route
        // A null route, or one the graph spec does not contain, resolves to that graph's start
        // destination.
        val route = currentRoute
            ?.let { DestinationLookup.findDestination(graphSpec, it) }
            ?: DestinationLookup.startDestination(graphSpec)
        route as TypedDestination<*>
    }
        ?: error("Cannot call NavBackStackEntry.destination() before DestinationsNavHost!")
}

@Deprecated("Api will be removed! Use `appDestination()` instead.", ReplaceWith("appDestination"))
fun NavBackStackEntry.appDestination(navGraph: NavGraph = NavGraphs.root): TypedDestination<*>? {
    val currentRoute = this.destination.route
    val route = currentRoute
        ?.let { DestinationLookup.findDestination(navGraph, it) }

    return route as TypedDestination<*>
}
