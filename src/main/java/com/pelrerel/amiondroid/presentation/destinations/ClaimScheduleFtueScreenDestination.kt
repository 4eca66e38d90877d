/*
 * Defines the navigation destination for ClaimScheduleFtueScreen, which carries one optional
 * string argument, loginUsername, as a query parameter. Callers build a route through invoke. The
 * library reads the value back with argsFrom, from either a Bundle or a SavedStateHandle. Content
 * then passes that value to the screen along with the destinations navigator.
 */
package com.pelrerel.amiondroid.presentation.destinations

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.schedules.claim.ClaimScheduleFtueScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object ClaimScheduleFtueScreenDestination : TypedDestination<ClaimScheduleFtueScreenDestination.NavArgs> {
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = "claim_schedule_ftue_screen"
    /**
     * The braced placeholder marks where navigation finds the query value when it resolves a
     * route.
     */
    override val route = "$baseRoute?loginUsername={loginUsername}"

    override fun invoke(navArgs: NavArgs): Direction = this(navArgs.loginUsername)

    /**
     * A null, an empty string and a value equal to the literal placeholder each take their own
     * fixed branch, so they stay distinct from ordinary values. Every other value goes through
     * encodeForRoute.
     */
    operator fun invoke(loginUsername: String?): Direction =
        Direction("$baseRoute?loginUsername=${
            when {
                "{loginUsername}" == loginUsername -> "%02def%03${encodeForRoute(loginUsername)}"
                loginUsername == null -> "%02null%03"
                loginUsername.isEmpty() -> "%02%03"
                else -> encodeForRoute(loginUsername)
            }}")

    override fun argsFrom(bundle: Bundle?): NavArgs =
         NavArgs(loginUsername = DestinationsStringNavType.safeGet(bundle, "loginUsername") ,)

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs =
        NavArgs(loginUsername = savedStateHandle["loginUsername"] ,)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        ClaimScheduleFtueScreen(
            navigator = destinationsNavigator,
            loginUsername = navArgs.loginUsername
        )
    }

    data class NavArgs(
        val loginUsername: String ?,
    )

    override val arguments get() = listOf(
        navArgument("loginUsername") {
            type = DestinationsStringNavType
            /**
             * The argument is nullable, which matches the nullable loginUsername field in NavArgs.
             */
            nullable = true
        } ,
    )
}
