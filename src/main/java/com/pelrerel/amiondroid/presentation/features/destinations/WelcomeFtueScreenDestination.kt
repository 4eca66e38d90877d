/*
 * Defines the navigation destination for the welcome first-time-user screen, which carries one
 * FtueFlowState argument. To navigate there, a caller gets a Direction whose route has the
 * serialized state as its last path segment. On arrival, argsFrom reads the state back from the
 * back stack entry or a SavedStateHandle, and Content passes it to WelcomeFtueScreen along with
 * the navigator. The route template, the argument list and both lookups use the same
 * "ftueFlowState" key.
 */
package com.pelrerel.amiondroid.presentation.features.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowState
import com.pelrerel.amiondroid.presentation.features.ftue.welcome.WelcomeFtueScreen
import com.pelrerel.amiondroid.presentation.features.navtype.ftueFlowStateNavType
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object WelcomeFtueScreenDestination : TypedDestination<WelcomeFtueScreenDestination.NavArgs> {

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "welcome_ftue_screen"

    /**
     * The placeholder name must match the navArgument name and the keys read in argsFrom, or the
     * value will not be found.
     */
    override val route: String = "$baseRoute/{ftueFlowState}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("ftueFlowState") {
                type = ftueFlowStateNavType
            }
        )

    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.ftueFlowState)

    operator fun invoke(ftueFlowState: FtueFlowState): Direction {
        return object : Direction {
            /**
             * If serializeValue turns the state into the text X, the route becomes
             * "welcome_ftue_screen/X", which fits the template in route.
             */
            override val route: String =
                "$baseRoute/${ftueFlowStateNavType.serializeValue(ftueFlowState)}"
        }
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<NavArgs>.() -> Unit
    ) {
        // NavArgs has a single property, so this destructuring gets the state.
        val (ftueFlowState) = navArgs
        WelcomeFtueScreen(destinationsNavigator, ftueFlowState)
    }

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        // A null from the nav type means the argument is missing, and that ends in a
        // RuntimeException because there is no default state.
        return NavArgs(
            ftueFlowState = ftueFlowStateNavType.get(navBackStackEntry, "ftueFlowState")
                ?: throw RuntimeException("'ftueFlowState' argument is mandatory, but was not present!")
        )
    }

    /**
     * This does the same lookup but reads from a SavedStateHandle, so the arguments can be rebuilt
     * where only that handle is available.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            ftueFlowState = ftueFlowStateNavType.get(savedStateHandle, "ftueFlowState")
                ?: throw RuntimeException("'ftueFlowState' argument is mandatory, but was not present!")
        )
    }

    data class NavArgs(
        val ftueFlowState: FtueFlowState
    )
}
