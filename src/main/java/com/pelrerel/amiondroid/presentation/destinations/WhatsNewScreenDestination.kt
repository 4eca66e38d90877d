/*
 * Binds the whats_new_screen route to WhatsNewScreen and passes that screen the navigator from the
 * destination scope. The object also serves as its own Direction, so no route arguments are
 * involved.
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.whatsnew.WhatsNewScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object WhatsNewScreenDestination : DirectionDestination {
    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = "whats_new_screen"
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        WhatsNewScreen(navigator = destinationsNavigator)
    }

    /**
     * Returns the object itself, so WhatsNewScreenDestination() is the navigation target with no
     * arguments.
     */
    operator fun invoke(): Direction = this
}
