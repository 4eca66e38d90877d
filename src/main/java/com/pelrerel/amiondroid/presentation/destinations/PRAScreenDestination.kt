/*
 * Registers an argument-free navigation destination whose route equals its base route and whose
 * content shows PRAScreen with the navigator.
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.pra.PRAScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object PRAScreenDestination : DirectionDestination {
    /**
     * Returns the object itself, since a destination with no arguments is its own Direction.
     */
    operator fun invoke(): Direction = this

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "p_r_a_screen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        PRAScreen(destinationsNavigator)
    }
}
