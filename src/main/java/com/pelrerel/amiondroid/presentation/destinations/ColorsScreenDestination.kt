/*
 * Declares the typed navigation destination for the colors screen, which carries a Long staff id
 * and a String account user name. The invoke overloads turn these values into a concrete route
 * path, and the argsFrom overloads read them back from a Bundle or a SavedStateHandle, throwing
 * when either is absent. Content destructures the parsed arguments and passes them with the
 * navigator to ColorsScreen. The key names in route, arguments and both argsFrom methods must
 * match exactly, or parsing will not find the values.
 */
package com.pelrerel.amiondroid.presentation.destinations

import android.os.Bundle

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument

import com.pelrerel.amiondroid.presentation.features.settings.colors.ColorsScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsLongNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object ColorsScreenDestination : TypedDestination<ColorsScreenDestination.NavArgs> {
    /**
     * Prefix shared by route and by the paths that invoke builds, so both start with the same
     * segment.
     */
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = "colors_screen"

    /**
     * Each brace placeholder names an entry in arguments, in the same order that invoke appends
     * path segments.
     */
    override val route = "$baseRoute/{selectedStaffId}/{selectedAccountUserName}"

    override val arguments = listOf(
        navArgument("selectedStaffId") { type = DestinationsLongNavType },
        navArgument("selectedAccountUserName") { type = DestinationsStringNavType }
    )

    /**
     * Navigation arguments of [ColorsScreenDestination].
     */
    data class NavArgs(
        val selectedStaffId: Long,
        val selectedAccountUserName: String
    )

    /**
     * @param selectedStaffId - [Long]
     * @param selectedAccountUserName - [String]
     */
    operator fun invoke(selectedStaffId: Long, selectedAccountUserName: String): Direction {
        val argumentsList = buildList {
            add(selectedStaffId.toString())
            // The placeholder value and empty strings get special markers, other values are route-encoded.
            add(
                when {
                    // This case is checked before the empty case, so the literal placeholder text
                    // gets its own marker instead of being encoded like an ordinary value.
                    selectedAccountUserName == "{selectedAccountUserName}" ->
                        "%02def%03" + encodeForRoute(selectedAccountUserName)
                    selectedAccountUserName.isEmpty() -> "%02%03"
                    else -> encodeForRoute(selectedAccountUserName)
                }
            )
        }

        // For example, id 42 and a name that needs no encoding, such as ann, give
        // colors_screen/42/ann.
        return Direction(argumentsList.joinToString("/", prefix = "$baseRoute/"))
    }

    /**
     * Delegates to the field-wise overload, so both ways of navigating produce the same path.
     */
    override operator fun invoke(navArgs: NavArgs): Direction {
        return invoke(
            selectedStaffId = navArgs.selectedStaffId,
            selectedAccountUserName = navArgs.selectedAccountUserName
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // safeGet yields null when the key is absent, which is turned into an exception because
        // both arguments are required.
        val selectedStaffId = DestinationsLongNavType.safeGet(bundle, "selectedStaffId")
            ?: throw RuntimeException("'selectedStaffId' argument is mandatory, but was not present!")
        val selectedAccountUserName = DestinationsStringNavType.safeGet(bundle, "selectedAccountUserName")
            ?: throw RuntimeException("'selectedAccountUserName' argument is mandatory, but was not present!")

        return NavArgs(
            selectedStaffId = selectedStaffId,
            selectedAccountUserName = selectedAccountUserName
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        // The safe cast also maps a stored value that is not a Long to null, so it fails with the
        // same missing-argument message.
        val selectedStaffId = savedStateHandle.get<Any?>("selectedStaffId") as? Long
            ?: throw RuntimeException("'selectedStaffId' argument is mandatory, but was not present!")
        val selectedAccountUserName = savedStateHandle.get<String>("selectedAccountUserName")
            ?: throw RuntimeException("'selectedAccountUserName' argument is mandatory, but was not present!")

        return NavArgs(
            selectedStaffId = selectedStaffId,
            selectedAccountUserName = selectedAccountUserName
        )
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Destructuring is positional and follows the order of the NavArgs properties.
        val (selectedStaffId, selectedAccountUserName) = navArgs
        ColorsScreen(
            destinationsNavigator,
            selectedStaffId,
            selectedAccountUserName
        )
    }
}
