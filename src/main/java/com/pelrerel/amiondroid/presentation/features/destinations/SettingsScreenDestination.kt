/*
 * Registers the settings screen as a destination without arguments, whose route is just its base
 * route. invoke returns the object itself, so the destination doubles as the value to navigate
 * with.
 */
package com.pelrerel.amiondroid.presentation.features.destinations

import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.settings.SettingsScreen
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope

object SettingsScreenDestination : DirectionDestination {

    override val baseRoute = "settings_screen"

    override val route = baseRoute

    operator fun invoke(): SettingsScreenDestination = this

    @Composable
    override  fun DestinationScope<Unit>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<Unit>.() -> Unit
    ) {
        
                // Only the navigator is passed on, because the screen gets no arguments.
                SettingsScreen(destinationsNavigator)
    }
}
