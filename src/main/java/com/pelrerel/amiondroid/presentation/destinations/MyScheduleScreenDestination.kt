/*
 * Binds MyScheduleScreen into navigation as one object that is both its destination and its own
 * Direction.
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.schedule.myschedule.MyScheduleScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Start of the my-schedule graph; argument-free, so the route is the base route.
 */
object MyScheduleScreenDestination : DirectionDestination {
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "my_schedule_screen"

    override val route: String
        get() = baseRoute

    /**
     * Invoking the object, as MyScheduleScreenDestination(), returns itself, so no arguments are
     * ever built.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Navigation from the screen goes through the scope's destinationsNavigator.
        MyScheduleScreen(
            navigator = destinationsNavigator
        )
    }
}
