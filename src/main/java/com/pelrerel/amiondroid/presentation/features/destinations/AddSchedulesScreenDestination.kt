/*
 * Links the add_schedules_screen route to AddSchedulesScreen, which needs one FtueFlowState
 * argument. Navigating code calls invoke, which writes the state into the path segment with
 * ftueFlowStateNavType. The destination later rebuilds NavArgs from the back stack entry or
 * SavedStateHandle through argsFrom. Content unpacks those args and passes the state and the
 * navigator to the screen.
 */
package com.pelrerel.amiondroid.presentation.features.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowState
import com.pelrerel.amiondroid.presentation.features.ftue.schedules.AddSchedulesScreen
import com.pelrerel.amiondroid.presentation.features.navtype.ftueFlowStateNavType
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object AddSchedulesScreenDestination : TypedDestination<AddSchedulesScreenDestination.NavArgs> {
    @Composable
    override fun DestinationScope<NavArgs>.Content(
            dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<NavArgs>.() -> Unit,
    ) {
        val (ftueFlowState) = navArgs
        AddSchedulesScreen(destinationsNavigator,
                ftueFlowState,)
    }

    /**
     * The "ftueFlowState" key here, in the route placeholder and in both argsFrom lookups must
     * stay identical for the value to round-trip.
     */
    override val arguments = listOf(
            navArgument("ftueFlowState") { type = ftueFlowStateNavType },
    )

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "add_schedules_screen"

    override val route: String = "$baseRoute/{ftueFlowState}"

    data class NavArgs(
            val ftueFlowState: FtueFlowState,
    )

    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.ftueFlowState)

    /**
     * A missing argument throws instead of building NavArgs, since the screen cannot run without a
     * state.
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
        // The serialized state replaces the {ftueFlowState} placeholder, so the built path has the
        // same two-segment shape as the route pattern.
        override val route: String = "$baseRoute/${ftueFlowStateNavType.serializeValue(ftueFlowState)}"
    }

}
