/*
 * Binds the fixed route "groups_ftue_screen" to the groups onboarding screen; Content hands that
 * screen the navigator taken from the destination scope.
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.groups.GroupsFtueScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object GroupsFtueScreenDestination : DirectionDestination {

    /**
     * Calling the object returns the object itself, because a destination with no arguments is
     * already a complete direction to navigate to.
     */
    operator fun invoke(): Direction = this

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = "groups_ftue_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        GroupsFtueScreen(destinationsNavigator)
    }
}
