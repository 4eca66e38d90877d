/*
 * Makes the settings screen reachable by its fixed route string and renders it with the navigator
 * taken from the destination scope.
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.settings.SettingsScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object SettingsScreenDestination: DirectionDestination {
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "settings_screen"

    override val route: String
        get() = baseRoute

    /**
     * Lets the object stand in as its own Direction, so no instance or arguments need building.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The screen gets the scope's navigator so it can open other destinations itself.
        SettingsScreen(
            navigator = destinationsNavigator
        )
    }
}
