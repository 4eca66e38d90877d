/*
 * Registers the no-claimed-schedule screen as a navigation destination without arguments, shown as
 * a bottom sheet, whose content passes the destination's navigator to NoClaimedScheduleScreen.
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.noclaimedschedule.NoClaimedScheduleScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet

object NoClaimedScheduleScreenDestination : DirectionDestination {

    /**
     * Calling the object returns the object itself as the Direction, because a route with no
     * arguments needs nothing filled in.
     */
    operator fun invoke(): Direction = this

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = "no_claimed_schedule_screen"

    /**
     * With no arguments, the full route equals the base route.
     */
    override val route = baseRoute

    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<Unit>.Content() {
        NoClaimedScheduleScreen(destinationsNavigator)
    }
}
