/*
 * Registers the schedule filter screen as a destination without arguments, so its route is just
 * its base route, and renders it with the destination's navigator.
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.schedule.myschedule.filter.MyScheduleFilterScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object MyScheduleFilterScreenDestination : DirectionDestination {

    /**
     * With no arguments to encode, the destination object itself serves as the Direction.
     */
    operator fun invoke(): Direction = this

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = "my_schedule_filter_screen"

    override val route = baseRoute
    @Composable
    override fun DestinationScope<Unit>.Content() {
        MyScheduleFilterScreen(
            navigator = destinationsNavigator
        )
    }
}
