/*
 * Registers the colors settings screen as a navigation destination whose route carries a Long
 * staff id and a String account user name as path segments. Callers build a Direction with invoke,
 * which serializes both values into the route. Content reads them back through navArgs and hands
 * them, with the navigator, to ColorsCompose. Both argsFrom overloads rebuild the same NavArgs,
 * from a back stack entry or from a SavedStateHandle, and throw when either value is absent.
 */
package com.pelrerel.amiondroid.presentation.features.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.pelrerel.amiondroid.presentation.features.settings.colors.ColorsCompose
import com.ramcosta.composedestinations.navargs.primitives.DestinationsLongNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object ColorsComposeDestination : TypedDestination<ColorsComposeDestination.NavArgs> {

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = "colors_compose"

    /**
     * Route pattern; each placeholder name must equal the argument name declared below and the key
     * read in argsFrom, or the value cannot be found.
     */
    override val route = "$baseRoute/{selectedStaffId}/{selectedAccountUserName}"

    /**
     * The getter builds a new list on every access; the Long and String nav types set how each
     * segment is parsed.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("selectedStaffId") { type = DestinationsLongNavType },
            navArgument("selectedAccountUserName") { type = DestinationsStringNavType },
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content(
        dependenciesContainerBuilder: @Composable (DependenciesContainerBuilder<NavArgs>.() -> Unit),
    ) {
        ColorsCompose(
            navigator = destinationsNavigator,
            selectedStaffId = navArgs.selectedStaffId,
            selectedAccountUserName = navArgs.selectedAccountUserName,
        )
    }

    /**
     * Delegates to the operator so that building from a NavArgs and building from raw values
     * always give the same route.
     */
    override fun invoke(navArgs: NavArgs): Direction =
        invoke(navArgs.selectedStaffId, navArgs.selectedAccountUserName)

    operator fun invoke(
        selectedStaffId: Long,
        selectedAccountUserName: String,
    ): Direction = object : Direction {
        // Segments follow the order of the pattern in route, staff id first and then user name;
        // the string nav type is also given the argument name.
        override val route = "$baseRoute/" +
            "${DestinationsLongNavType.serializeValue(selectedStaffId)}/" +
            "${DestinationsStringNavType.serializeValue("selectedAccountUserName", selectedAccountUserName)}"
    }

    data class NavArgs(
        val selectedStaffId: Long,
        val selectedAccountUserName: String,
    )

    /**
     * The staff id is cast from the raw arguments with as?, so a missing key or a non-Long value
     * both become null and throw here instead of falling back to 0.
     */
    @Suppress("ReplaceGetOrSet")
    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        return NavArgs(
            selectedStaffId = navBackStackEntry.arguments?.get("selectedStaffId") as? Long
                ?: throw RuntimeException("'selectedStaffId' argument is mandatory, but was not present!"),
            selectedAccountUserName = DestinationsStringNavType.get(navBackStackEntry, "selectedAccountUserName")
                ?: throw RuntimeException("'selectedAccountUserName' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Uses the same keys and mandatory checks as the back stack overload, reading from a
     * SavedStateHandle instead.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            selectedStaffId = savedStateHandle.get<Any?>("selectedStaffId") as? Long
                ?: throw RuntimeException("'selectedStaffId' argument is mandatory, but was not present!"),
            selectedAccountUserName = DestinationsStringNavType.get(savedStateHandle, "selectedAccountUserName")
                ?: throw RuntimeException("'selectedAccountUserName' argument is mandatory, but was not present!"),
        )
    }
}
