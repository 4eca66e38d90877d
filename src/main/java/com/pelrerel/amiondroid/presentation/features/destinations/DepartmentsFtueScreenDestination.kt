/*
 * Makes the departments first-run screen a navigation destination with one FtueFlowState argument
 * carried in the route. The custom ftueFlowStateNavType serializes the state into the route
 * segment in invoke and reads it back in both argsFrom overloads, so encoding and decoding go
 * through the same type. Content passes the navigator and the decoded state to
 * DepartmentsFtueScreen.
 */
package com.pelrerel.amiondroid.presentation.features.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowState
import com.pelrerel.amiondroid.presentation.features.ftue.departments.DepartmentsFtueScreen
import com.pelrerel.amiondroid.presentation.features.navtype.ftueFlowStateNavType
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object DepartmentsFtueScreenDestination : TypedDestination<DepartmentsFtueScreenDestination.NavArgs> {

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = "departments_ftue_screen"

    /**
     * Single placeholder; its name must match the key in arguments and in argsFrom.
     */
    override val route = "$baseRoute/{ftueFlowState}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("ftueFlowState") { type = ftueFlowStateNavType },
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content(
        dependenciesContainerBuilder: @Composable (DependenciesContainerBuilder<NavArgs>.() -> Unit),
    ) {
        DepartmentsFtueScreen(
            navigator = destinationsNavigator,
            ftueFlowState = navArgs.ftueFlowState,
        )
    }

    override fun invoke(navArgs: NavArgs): Direction =
        invoke(navArgs.ftueFlowState)

    /**
     * The route is the base route, a slash, then the state as serialized by ftueFlowStateNavType.
     */
    operator fun invoke(
        ftueFlowState: FtueFlowState,
    ): Direction = object : Direction {
        override val route = "$baseRoute/" +
            "${ftueFlowStateNavType.serializeValue(ftueFlowState)}"
    }

    data class NavArgs(
        val ftueFlowState: FtueFlowState,
    )

    /**
     * A null from the nav type's get, such as for a missing key, throws rather than opening the
     * screen without a flow state.
     */
    @Suppress("ReplaceGetOrSet")
    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        return NavArgs(
            ftueFlowState = ftueFlowStateNavType.get(navBackStackEntry, "ftueFlowState")
                ?: throw RuntimeException("'ftueFlowState' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Same key and mandatory check, read from a SavedStateHandle instead of a back stack entry.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            ftueFlowState = ftueFlowStateNavType.get(savedStateHandle, "ftueFlowState")
                ?: throw RuntimeException("'ftueFlowState' argument is mandatory, but was not present!"),
        )
    }
}
