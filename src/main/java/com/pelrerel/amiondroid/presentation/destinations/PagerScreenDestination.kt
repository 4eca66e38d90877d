/*
 * Defines the pager screen navigation destination, which carries a staff id, staff name, pager
 * number and optional shift name. Callers build a Direction from these values, which are encoded
 * into the route's path segments and the shiftName query parameter. On arrival the values are read
 * back from a Bundle or SavedStateHandle into NavArgs, and Content destructures them to render
 * PagerScreen. The argument names used in route, invoke, argsFrom and arguments must all match.
 */
package com.pelrerel.amiondroid.presentation.destinations

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import androidx.navigation.NamedNavArgument
import com.pelrerel.amiondroid.presentation.features.whoison.pager.PagerScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.navargs.primitives.DestinationsLongNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType

object PagerScreenDestination : TypedDestination<PagerScreenDestination.NavArgs> {
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "pager_screen"

    /**
     * The three required values are path segments, so a route without them does not match;
     * shiftName is a query parameter, so it may be absent.
     */
    override val route: String = "$baseRoute/{staffId}/{staffName}/{pagerNumber}?shiftName={shiftName}"

    /**
     * Delegates to the positional invoke so both ways of navigating produce the same route string.
     */
    override operator fun invoke(navArgs: NavArgs): Direction = invoke(
        navArgs.staffId,
        navArgs.staffName,
        navArgs.pagerNumber,
        navArgs.shiftName,
    )

    // A null argument is written as the "%02null%03" placeholder
    operator fun invoke(
        staffId: Long,
        staffName: String,
        pagerNumber: String,
        shiftName: String? = null,
    ): Direction = Direction(
        "$baseRoute/${(staffId as Long?)?.toString() ?: "%02null%03"
        }/${DestinationsStringNavType.serializeValue("staffName", staffName)
        }/${DestinationsStringNavType.serializeValue("pagerNumber", pagerNumber)
        }?shiftName=${DestinationsStringNavType.serializeValue("shiftName", shiftName)}",
    )

    /**
     * Rebuilds the arguments from a navigation Bundle; a missing staffId, staffName or pagerNumber
     * throws RuntimeException, while a missing shiftName becomes null.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        staffId = DestinationsLongNavType.safeGet(bundle, "staffId")
            ?: throw RuntimeException("'staffId' argument is mandatory, but was not present!"),
        staffName = DestinationsStringNavType.safeGet(bundle, "staffName")
            ?: throw RuntimeException("'staffName' argument is mandatory, but was not present!"),
        pagerNumber = DestinationsStringNavType.safeGet(bundle, "pagerNumber")
            ?: throw RuntimeException("'pagerNumber' argument is mandatory, but was not present!"),
        shiftName = DestinationsStringNavType.safeGet(bundle, "shiftName"),
    )

    /**
     * Reads staffId as Any and casts it safely, so a stored value that is not a Long is reported
     * as missing instead of failing the cast.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        staffId = savedStateHandle.get<Any>("staffId") as? Long
            ?: throw RuntimeException("'staffId' argument is mandatory, but was not present!"),
        staffName = savedStateHandle.get<String>("staffName")
            ?: throw RuntimeException("'staffName' argument is mandatory, but was not present!"),
        pagerNumber = savedStateHandle.get<String>("pagerNumber")
            ?: throw RuntimeException("'pagerNumber' argument is mandatory, but was not present!"),
        shiftName = savedStateHandle.get<String>("shiftName"),
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Destructuring follows the NavArgs constructor order, so reordering its two String
        // properties would silently swap the values passed to PagerScreen.
        val (staffId, staffName, pagerNumber, shiftName) = navArgs
        PagerScreen(
            destinationsNavigator,
            staffId,
            staffName,
            pagerNumber,
            shiftName,
        )
    }

    data class NavArgs(
        val staffId: Long,
        val staffName: String,
        val pagerNumber: String,
        val shiftName: String? = null,
    )

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("staffId") {
                type = DestinationsLongNavType
            },
            navArgument("staffName") {
                type = DestinationsStringNavType
            },
            navArgument("pagerNumber") {
                type = DestinationsStringNavType
            },
            navArgument("shiftName") {
                type = DestinationsStringNavType
                // Matches the nullable shiftName in NavArgs and its null default in invoke, so
                // navigating without a shift name is allowed.
                nullable = true
                defaultValue = null
            },
        )
}
