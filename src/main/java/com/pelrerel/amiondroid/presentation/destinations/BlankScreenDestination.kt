/*
 * Registers an argument-free navigation destination whose route is the fixed base route and whose
 * content is BlankScreen.
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.BlankScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object BlankScreenDestination : DirectionDestination {
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = "blank_screen"
    override val route = baseRoute
    /**
     * Navigating here needs no arguments, so the object serves as its own Direction.
     */
    operator fun invoke(): Direction = this


    @Composable
    override fun DestinationScope<Unit>.Content() {
        BlankScreen()
    }
}
