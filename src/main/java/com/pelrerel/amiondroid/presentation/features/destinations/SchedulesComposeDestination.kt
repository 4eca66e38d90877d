/*
 * Defines the navigation destination for an account's schedules screen, which takes two required
 * string arguments, accountUsername and accountName, as path segments. invoke serializes both
 * values into those segments, and argsFrom recovers them from a back stack entry or a
 * SavedStateHandle, throwing a RuntimeException when either one is absent. Content passes both
 * values and destinationsNavigator to SchedulesCompose so the screen can navigate further. The
 * argument names must match across the route template, arguments, the serializeValue keys and the
 * argsFrom lookups.
 */
package com.pelrerel.amiondroid.presentation.features.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.pelrerel.amiondroid.presentation.features.settings.schedules.SchedulesCompose
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object SchedulesComposeDestination : TypedDestination<SchedulesComposeDestination.NavArgs> {

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "schedules_compose"

    /**
     * Path placeholders make both arguments required, and invoke writes the serialized username
     * segment before the name segment.
     */
    override val route: String = "schedules_compose/{accountUsername}/{accountName}"

    /**
     * Neither argument sets nullable or a default value, so both must appear in every route.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("accountUsername") {
            this.type = DestinationsStringNavType
        }, navArgument("accountName") {
            this.type = DestinationsStringNavType
        })

    @Composable
    override fun DestinationScope<NavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<NavArgs>.() -> Unit
    ) {
        // Destructuring depends on the NavArgs field order, username first and name second.
        val (accountUsername, accountName) = navArgs
        // destinationsNavigator lets the schedules screen open further destinations.
        SchedulesCompose(
            destinationsNavigator,
            accountUsername,
            accountName,
        )
    }

    /**
     * Both parameters are non-null, so every route this builds fills both path segments.
     */
    operator fun invoke(accountUsername: String, accountName: String): Direction {
        return object : Direction {
            override val route: String = "schedules_compose/${DestinationsStringNavType.serializeValue("accountUsername", accountUsername)}/${DestinationsStringNavType.serializeValue("accountName", accountName)}"
        }
    }

    override operator fun invoke(navArgs: NavArgs): Direction {
        return invoke(accountUsername = navArgs.accountUsername, accountName = navArgs.accountName)
    }

    /**
     * A missing argument throws an error naming the key, because the non-null NavArgs fields
     * cannot hold null.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        return NavArgs(accountUsername = DestinationsStringNavType.get(navBackStackEntry,
            "accountUsername") ?: throw RuntimeException("'accountUsername' argument is mandatory, but was not present!"), accountName = DestinationsStringNavType.get(navBackStackEntry, "accountName") ?: throw RuntimeException("'accountName' argument is mandatory, but was not present!"))
    }

    /**
     * This applies the same mandatory checks to values read from saved state, such as those a
     * ViewModel receives.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(accountUsername = DestinationsStringNavType.get(savedStateHandle,
            "accountUsername") ?: throw RuntimeException("'accountUsername' argument is mandatory, but was not present!"), accountName = DestinationsStringNavType.get(savedStateHandle, "accountName") ?: throw RuntimeException("'accountName' argument is mandatory, but was not present!"))
    }

    /**
     * Changing the field order would swap the values destructured in Content.
     */
    data class NavArgs(
        val accountUsername: String,
        val accountName: String,
    )
}
