/*
 * Wires the login composable to the route "login_compose" as a destination with no arguments,
 * whose Content forwards the scope's navigator.
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.login.LoginCompose
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object LoginComposeDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = "login_compose"

    /**
     * With no arguments the route has no placeholders, so the full route and the base route are
     * the same string.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        LoginCompose(destinationsNavigator)
    }
}
