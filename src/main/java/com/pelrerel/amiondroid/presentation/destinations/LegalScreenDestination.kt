/*
 * Maps the legal settings screen to a navigation destination with no arguments, so its route is
 * simply the base route string.
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.settings.legal.LegalScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object LegalScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = "legal_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The navigator from the destination scope is the only input this screen receives here.
        LegalScreen(destinationsNavigator)
    }
}
