/*
 * Declares the navigation destination that shows the full-screen ad screen and takes no arguments.
 * The object itself is the direction to navigate with, and its content hands the destinations
 * navigator to the screen so the screen can leave or move on.
 */
package com.pelrerel.amiondroid.presentation.features.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.ads.FullscreenAdScreen
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope

object FullscreenAdScreenDestination : DirectionDestination {

    /**
     * Returns this same object, so callers navigate with FullscreenAdScreenDestination() exactly
     * as with any other direction.
     */
    operator fun invoke() = this

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "fullscreen_ad_screen"

    // No arguments, so the route is just the base route
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<Unit>.() -> Unit
    ) {
        FullscreenAdScreen(destinationsNavigator)
    }
}
