/*
 * Links the add_new_login_screen route to AddNewLoginScreen, which needs one FtueFlowState
 * argument. Callers navigate through invoke, which serializes the state into the route path with
 * ftueFlowStateNavType. On arrival, argsFrom parses the state back out of the back stack entry or
 * the SavedStateHandle into NavArgs. Content then destructures NavArgs and calls the screen with
 * the navigator.
 */
package com.pelrerel.amiondroid.presentation.features.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowState
import com.pelrerel.amiondroid.presentation.features.ftue.logins.AddNewLoginScreen
import com.pelrerel.amiondroid.presentation.features.navtype.ftueFlowStateNavType
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object AddNewLoginScreenDestination : TypedDestination<AddNewLoginScreenDestination.NavArgs> {
    @Composable
    override fun DestinationScope<NavArgs>.Content(
            dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<NavArgs>.() -> Unit,
    ) {
        val (ftueFlowState) = navArgs
        AddNewLoginScreen(destinationsNavigator,
                ftueFlowState,)
    }

    /**
     * This name must match the route placeholder and the keys read in both argsFrom methods, or
     * the lookup finds nothing.
     */
    override val arguments = listOf(
            navArgument("ftueFlowState") { type = ftueFlowStateNavType },
    )

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "add_new_login_screen"

    override val route: String = "$baseRoute/{ftueFlowState}"

    data class NavArgs(
            val ftueFlowState: FtueFlowState,
    )

    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.ftueFlowState)

    /**
     * A null from the nav type lookup throws, because the state has no default.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        return NavArgs(
                ftueFlowState = ftueFlowStateNavType[navBackStackEntry, "ftueFlowState"] ?: throw RuntimeException("'ftueFlowState' argument is mandatory, but was not present!"),
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
                ftueFlowState = ftueFlowStateNavType[savedStateHandle, "ftueFlowState"] ?: throw RuntimeException("'ftueFlowState' argument is mandatory, but was not present!"),
        )
    }

    operator fun invoke(
            ftueFlowState: FtueFlowState,
    ): Direction = object : Direction {
        // The serialized state fills the {ftueFlowState} slot, giving a route such as
        // add_new_login_screen/<serialized state> that matches the route pattern above.
        override val route: String = "$baseRoute/${ftueFlowStateNavType.serializeValue(ftueFlowState)}"
    }

}
