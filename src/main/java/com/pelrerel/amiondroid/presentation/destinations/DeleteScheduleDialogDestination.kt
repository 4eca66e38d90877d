/*
 * Defines the navigation destination that opens DeleteScheduleDialog for one account, identified
 * by a username and a name passed as String path arguments. The invoke overloads serialize both
 * strings into a Direction whose path mirrors route. When the destination opens, argsFrom rebuilds
 * NavArgs from a Bundle or a SavedStateHandle and throws if either key is absent. Content then
 * hands both values to the dialog together with the navigator. Keys in route, arguments and
 * argsFrom must all agree.
 */
package com.pelrerel.amiondroid.presentation.destinations

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions.delete.DeleteScheduleDialog
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object DeleteScheduleDialogDestination : TypedDestination<DeleteScheduleDialogDestination.NavArgs> {

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "delete_schedule_dialog"

    /**
     * route is built from baseRoute, so the prefix that invoke writes and the pattern the library
     * matches cannot drift apart.
     */
    override val route: String = baseRoute + "/{accountUsername}/{accountName}"
    operator fun invoke(accountUsername: String, accountName: String): Direction {
        // Each value passes through serializeValue of the same nav type declared in arguments
        // instead of being concatenated raw, so the path segment is in the form that type parses
        // back. The username is always written before the name, matching route.
        return Direction(
            baseRoute + "/" + DestinationsStringNavType.serializeValue("accountUsername", accountUsername) + "/" + DestinationsStringNavType.serializeValue(
            "accountName", accountName)
        )
    }

    override fun invoke(navArgs: DeleteScheduleDialogDestination.NavArgs): Direction {
        return invoke(
            accountUsername = navArgs.accountUsername,
            accountName = navArgs.accountName,
        )
    }

    /**
     * A key missing from the bundle produces the RuntimeException rather than an empty string.
     */
    override fun argsFrom(bundle: Bundle?): DeleteScheduleDialogDestination.NavArgs {
        return DeleteScheduleDialogDestination.NavArgs(
            accountUsername = DestinationsStringNavType.safeGet(bundle, "accountUsername")
                ?: throw RuntimeException("'accountUsername' argument is mandatory, but was not present!"),
            accountName = DestinationsStringNavType.safeGet(bundle, "accountName")
                ?: throw RuntimeException("'accountName' argument is mandatory, but was not present!")
        )
    }

    /**
     * The values are read as String, and a missing key makes the elvis branch throw.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): DeleteScheduleDialogDestination.NavArgs {
        return DeleteScheduleDialogDestination.NavArgs(
            accountUsername = savedStateHandle.get<String>("accountUsername")
                ?: throw RuntimeException("'accountUsername' argument is mandatory, but was not present!"),
            accountName = savedStateHandle.get<String>("accountName")
                ?: throw RuntimeException("'accountName' argument is mandatory, but was not present!")
        )
    }

    @Composable
    override fun DestinationScope<DeleteScheduleDialogDestination.NavArgs>.Content() {
        // Destructuring follows NavArgs declaration order: the first component is the username and
        // the second is the name.
        val (accountUsername, accountName) = this.navArgs
        DeleteScheduleDialog(navigator = this.destinationsNavigator, accountUsername = accountUsername, accountName = accountName)
    }

    data class NavArgs(
        val accountUsername: String, 
        val accountName: String
    )

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("accountUsername") { type = DestinationsStringNavType },
            navArgument("accountName") { type = DestinationsStringNavType }
        )

    override val style: DestinationStyle = DestinationStyle.Dialog
}
