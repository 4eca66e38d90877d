/*
 * Binds ClassicScreen into navigation as a singleton destination that serves as its own Direction.
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.classic.ClassicScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Start of the classic graph; argument-free, so the route is the base route.
 */
object ClassicScreenDestination : DirectionDestination {
    /**
     * Only subclasses may read this getter; other callers use route, which yields the same string.
     */
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "classic_screen"

    override val route: String
        get() = baseRoute

    /**
     * ClassicScreenDestination() returns the object itself, ready to pass to a navigator.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        ClassicScreen(
            navigator = destinationsNavigator
        )
    }
}
