/*
 * Exposes the shared loading composable as a navigation destination reachable by the plain route
 * "loading_screen".
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.compose.composables.LoadingScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object LoadingScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = "loading_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // No navigator is passed, unlike the other destinations here, so the loading screen gets
        // no navigator from this destination.
        LoadingScreen()
    }
}
