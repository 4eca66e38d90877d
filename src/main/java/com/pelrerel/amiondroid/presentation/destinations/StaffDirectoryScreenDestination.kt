/*
 * Defines a navigation destination that takes no arguments and whose Content renders
 * StaffDirectoryScreen with the scope's destinationsNavigator. It sets no style, so it uses
 * whatever DirectionDestination supplies.
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.schedules.staff.StaffDirectoryScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Navigation destination that shows the staff directory screen.
 */
object StaffDirectoryScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "staff_directory_screen"

    /**
     * With no arguments, the full route is the base route with nothing appended.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        StaffDirectoryScreen(destinationsNavigator)
    }
}
