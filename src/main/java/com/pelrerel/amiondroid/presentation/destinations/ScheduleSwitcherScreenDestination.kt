/*
 * Registers the schedule switcher screen as a Compose Destinations target that takes no arguments.
 * Its route string identifies it in the navigation graph, and Content draws the screen with the
 * scope's navigator.
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.configuration.switcher.ScheduleSwitcherScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object ScheduleSwitcherScreenDestination: DirectionDestination {
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "schedule_switcher_screen"

    override val route: String
        get() = baseRoute

    /**
     * Invoking the object returns the object itself, so callers can navigate with
     * ScheduleSwitcherScreenDestination() as a Direction.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        ScheduleSwitcherScreen(
            navigator = destinationsNavigator
        )
    }
}
