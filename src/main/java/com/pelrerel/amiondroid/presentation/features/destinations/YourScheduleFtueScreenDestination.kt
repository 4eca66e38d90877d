/*
 * Defines the navigation destination for the schedule first-time-user screen, with a single
 * FtueFlowState as its only argument. invoke encodes that state into the route through
 * ftueFlowStateNavType. After navigation, either argsFrom overload decodes it back into NavArgs,
 * and Content forwards it with destinationsNavigator to YourScheduleFtueScreen. The encoding and
 * the decoding share the nav type and the "ftueFlowState" key, so any change to one must be
 * matched in the others.
 */
package com.pelrerel.amiondroid.presentation.features.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowState
import com.pelrerel.amiondroid.presentation.features.ftue.schedules.YourScheduleFtueScreen
import com.pelrerel.amiondroid.presentation.features.navtype.ftueFlowStateNavType
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object YourScheduleFtueScreenDestination : TypedDestination<YourScheduleFtueScreenDestination.NavArgs> {

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "your_schedule_ftue_screen"

    /**
     * "{ftueFlowState}" marks where the navigation library expects the argument. Its name is tied
     * to the navArgument declaration below.
     */
    override val route: String = "$baseRoute/{ftueFlowState}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("ftueFlowState") {
                type = ftueFlowStateNavType
            }
        )

    /**
     * This delegates to the operator overload, so both ways of building a Direction produce the
     * same route string.
     */
    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.ftueFlowState)

    operator fun invoke(ftueFlowState: FtueFlowState): Direction {
        return object : Direction {
            /**
             * The state is serialized into the path. For example, if serializeValue returns X, the
             * route is "your_schedule_ftue_screen/X".
             */
            override val route: String =
                "$baseRoute/${ftueFlowStateNavType.serializeValue(ftueFlowState)}"
        }
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<NavArgs>.() -> Unit
    ) {
        // This takes the state out of the single-field NavArgs.
        val (ftueFlowState) = navArgs
        YourScheduleFtueScreen(destinationsNavigator, ftueFlowState)
    }

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        // There is no fallback value. If the entry lacks the argument, this throws instead of
        // building NavArgs.
        return NavArgs(
            ftueFlowState = ftueFlowStateNavType.get(navBackStackEntry, "ftueFlowState")
                ?: throw RuntimeException("'ftueFlowState' argument is mandatory, but was not present!")
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        // This mirrors the back stack lookup, but reads from a SavedStateHandle with the same key,
        // and it also throws when the key is absent.
        return NavArgs(
            ftueFlowState = ftueFlowStateNavType.get(savedStateHandle, "ftueFlowState")
                ?: throw RuntimeException("'ftueFlowState' argument is mandatory, but was not present!")
        )
    }

    data class NavArgs(
        val ftueFlowState: FtueFlowState
    )
}
