/*
 * Declares the navigation destination for the legal screen, which takes no arguments. The object
 * serves as its own direction, with a route equal to its base route. Its content passes the
 * destinations navigator to LegalScreen so that screen can move on from there.
 */
package com.pelrerel.amiondroid.presentation.features.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.settings.legal.LegalScreen
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope

object LegalScreenDestination : DirectionDestination {

    /**
     * Returns this same object, so LegalScreenDestination() can be passed wherever a direction is
     * expected.
     */
    operator fun invoke() = this

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "legal_screen"

    // No arguments, so the route is just the base route
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<Unit>.() -> Unit
    ) {
        LegalScreen(destinationsNavigator)
    }
}
