/*
 * Navigation destination for ScheduleSubscriptionsScreen, keyed by an account's username and name
 * carried as two route segments. invoke encodes both strings into a Direction, and the arguments
 * list tells the library to decode them as strings. argsFrom rebuilds NavArgs from a Bundle or a
 * SavedStateHandle and throws when either value is absent. Content passes the two strings and the
 * navigator to the screen.
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions.ScheduleSubscriptionsScreen

object ScheduleSubscriptionsScreenDestination : TypedDestination<ScheduleSubscriptionsScreenDestination.NavArgs> {
    /**
     * Username fills the first segment and name the second, and invoke must write them in this
     * order, since swapping them would give each value to the other argument.
     */
    override val route = "schedule_subscriptions_screen/{accountUsername}/{accountName}"
    override val baseRoute: String
        @androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.SUBCLASSES)
        get() = "schedule_subscriptions_screen"

    /**
     * Delegating keeps one place that builds the route, so a Direction made from NavArgs has the
     * same route as one made from the two strings.
     */
    override fun invoke(navArgs: NavArgs) = invoke(navArgs.accountUsername, navArgs.accountName)

    operator fun invoke(
        accountUsername: String,
        accountName: String
    ): com.ramcosta.composedestinations.spec.Direction = object : com.ramcosta.composedestinations.spec.Direction {
        // Both strings pass through DestinationsStringNavType.toRouteArg so that characters such as "/" inside
        // a username or name do not split the route into extra segments.
        override val route =
            "$baseRoute/" + "${DestinationsStringNavType.serializeValue("accountUsername", accountUsername)}/" + DestinationsStringNavType.serializeValue(
                "accountName",
                accountName
            )
    }

    /**
     * Username is checked before name, so when both are missing the exception names
     * accountUsername. An empty string is not null and passes the check.
     */
    override fun argsFrom(bundle: android.os.Bundle?): NavArgs {
        val _accountUsername = DestinationsStringNavType.safeGet(bundle, "accountUsername")
        if (_accountUsername == null) {
            throw java.lang.RuntimeException("'accountUsername' argument is mandatory, but was not present!")
        }
        val accountUsername = _accountUsername
        val _accountName = DestinationsStringNavType.safeGet(bundle, "accountName")
        if (_accountName == null) {
            throw java.lang.RuntimeException("'accountName' argument is mandatory, but was not present!")
        }
        val accountName = _accountName
        return NavArgs(
            accountUsername = accountUsername,
            accountName = accountName
        )
    }

    override fun argsFrom(savedStateHandle: androidx.lifecycle.SavedStateHandle): NavArgs {
        // SavedStateHandle holds the decoded strings, so they are read directly without
        // DestinationsStringNavType.
        val _accountUsername2 = savedStateHandle.get<String?>("accountUsername")
        if (_accountUsername2 == null) {
            throw java.lang.RuntimeException("'accountUsername' argument is mandatory, but was not present!")
        }
        val accountUsername = _accountUsername2
        val _accountName2 = savedStateHandle.get<String?>("accountName")
        if (_accountName2 == null) {
            throw java.lang.RuntimeException("'accountName' argument is mandatory, but was not present!")
        }
        val accountName = _accountName2
        return NavArgs(
            accountUsername = accountUsername,
            accountName = accountName
        )
    }

    @androidx.compose.runtime.Composable
    override fun com.ramcosta.composedestinations.scope.DestinationScope<NavArgs>.Content() {
        // Content reads navArgs once and passes each field by name, so a field added to NavArgs is
        // not used until it is also passed here.
        val navArgs = this.navArgs
        val accountUsername = navArgs.accountUsername
        val accountName = navArgs.accountName
        ScheduleSubscriptionsScreen(
            navigator = destinationsNavigator,
            accountUsername = accountUsername,
            accountName = accountName
        )
    }

    /**
     * Both arguments are declared with DestinationsStringNavType so they decode the same way toRouteArg
     * encoded them.
     */
    override val arguments: List<androidx.navigation.NamedNavArgument>
        get() = listOf(
            navArgument("accountUsername") {
                type = DestinationsStringNavType
            },
            navArgument("accountName") {
                type = DestinationsStringNavType
            }
        )

    /**
     * As a data class, two NavArgs with equal strings compare equal. Both argsFrom overloads
     * return this same shape whatever the source of the values.
     */
    data class NavArgs(
        val accountUsername: String,
        val accountName: String
    )
}
