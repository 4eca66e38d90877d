/*
 * Declares the destination for the groups FTUE screen, which needs one FtueFlowState argument.
 * invoke turns a state into a Direction by serializing it with ftueFlowStateNavType into the path
 * slot after the base route. The route pattern and the arguments list declare that slot under the
 * name ftueFlowState. The argsFrom overloads use the same nav type and key to read the value back,
 * from a back stack entry or a saved state handle. Content destructures those parsed NavArgs and
 * passes the state on to the screen together with the navigator.
 */
package com.pelrerel.amiondroid.presentation.features.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowState
import com.pelrerel.amiondroid.presentation.features.ftue.groups.GroupsFtueScreen
import com.pelrerel.amiondroid.presentation.features.navtype.ftueFlowStateNavType
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object GroupsFtueScreenDestination : TypedDestination<GroupsFtueScreenDestination.NavArgs> {

    /**
     * Delegates to the single-value overload, so both ways of building a direction produce the
     * same route string.
     */
    override operator fun invoke(navArgs: NavArgs): Direction = GroupsFtueScreenDestination.invoke(navArgs.ftueFlowState)

    operator fun invoke(ftueFlowState: FtueFlowState): Direction {
        return object : Direction {
            // Route with the serialized flow state filled into the argument slot
            override val route: String = "${GroupsFtueScreenDestination.baseRoute}/${ftueFlowStateNavType.serializeValue(ftueFlowState)}"
        }
    }

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "groups_ftue_screen"

    /**
     * The placeholder name has to match the navArgument name below and the key used in both
     * argsFrom methods. Otherwise the lookup finds nothing and argsFrom throws.
     */
    override val route: String = "$baseRoute/{ftueFlowState}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("ftueFlowState") {
                type = ftueFlowStateNavType
            }
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<NavArgs>.() -> Unit
    ) {
        val (ftueFlowState) = navArgs
        GroupsFtueScreen(destinationsNavigator, ftueFlowState)
    }

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        // The argument has no default. If the nav type gives null for the key, this throws instead
        // of building NavArgs.
        return NavArgs(
            ftueFlowState = ftueFlowStateNavType.get(navBackStackEntry, "ftueFlowState")
                ?: throw RuntimeException("'ftueFlowState' argument is mandatory, but was not present!")
        )
    }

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
