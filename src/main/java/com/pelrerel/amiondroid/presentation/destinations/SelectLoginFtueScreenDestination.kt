/*
 * Registers the first-run login selection screen as an argument-free navigation destination.
 * Content hands the screen the scope's navigator, so the screen drives its own navigation onward.
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins.SelectLoginFtueScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object SelectLoginFtueScreenDestination: DirectionDestination {
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "select_login_ftue_screen"

    /**
     * The route is the base route unchanged; the scope's Unit argument type shows that no
     * navigation arguments are appended.
     */
    override val route: String
        get() = baseRoute

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        SelectLoginFtueScreen(
            navigator = destinationsNavigator
        )
    }
}
