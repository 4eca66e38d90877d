/*
 * Registers the select-login screen as a navigation destination that carries one FtueFlowState
 * argument inside its route path. Callers build a Direction through invoke, which serializes the
 * state with ftueFlowStateNavType into the path segment. On arrival, argsFrom reads that segment
 * back from the back stack entry or the saved state, and Content hands the result to
 * SelectLoginScreen. Building and reading must use the same nav type so that the value round-trips
 * intact.
 */
package com.pelrerel.amiondroid.presentation.features.destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowState
import com.pelrerel.amiondroid.presentation.features.ftue.logins.SelectLoginScreen
import com.pelrerel.amiondroid.presentation.features.navtype.ftueFlowStateNavType
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object SelectLoginScreenDestination : TypedDestination<SelectLoginScreenDestination.NavArgs> {

    data class NavArgs(
        val ftueFlowState: FtueFlowState,
    )

    override val baseRoute = "select_login_screen"

    /**
     * The placeholder name must match the navArgument name and the key that argsFrom reads, or the
     * value will not be found.
     */
    override val route = "$baseRoute/{ftueFlowState}"

    override val arguments get() = listOf(
            navArgument("ftueFlowState") {
                type = ftueFlowStateNavType
            },
            )

    /**
     * Unwraps NavArgs and delegates to the operator overload, so both entry points build identical
     * routes.
     */
    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.ftueFlowState)

    operator fun invoke(ftueFlowState: FtueFlowState): Direction = object : Direction {
            // Fills the placeholder, giving "select_login_screen/" followed by the serialized
            // state.
            override val route = "${baseRoute}/${ftueFlowStateNavType.serializeValue(ftueFlowState)}"
        }

    @Composable
    override  fun DestinationScope<NavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<NavArgs>.() -> Unit
    ) {
        val ftueFlowState = navArgs.ftueFlowState
        
                SelectLoginScreen(destinationsNavigator, ftueFlowState)
    }

    /**
     * The argument has no default, so a missing value throws instead of building NavArgs.
     */
    override  fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        val ftueFlowState =
            ftueFlowStateNavType[navBackStackEntry, "ftueFlowState"]
                ?: throw RuntimeException("'ftueFlowState' argument is mandatory, but was not present!")
        return NavArgs(ftueFlowState)
    }

    /**
     * Same lookup as above, but from a SavedStateHandle.
     */
    override  fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val ftueFlowState =
            ftueFlowStateNavType[savedStateHandle, "ftueFlowState"]
                ?: throw RuntimeException("'ftueFlowState' argument is mandatory, but was not present!")
        return NavArgs(ftueFlowState)
    }
}
