/*
 * Registers the classic screen as an argument-free destination whose route is just its base route,
 * and passes the navigator into ClassicScreen.
 */
package com.pelrerel.amiondroid.presentation.features.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.classic.ClassicScreen
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope

public object ClassicScreenDestination : DirectionDestination {
    @get:RestrictTo(value = [RestrictTo.Scope.SUBCLASSES])
    override val baseRoute: String = "classic_screen"
    override val route: String = this.baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content(dependenciesContainerBuilder:
    @Composable DependenciesContainerBuilder<Unit>.() -> Unit) {
        ClassicScreen(destinationsNavigator)
    }

    /**
     * The destination acts as its own direction because its route carries no arguments.
     */
    public operator fun invoke(): ClassicScreenDestination = this
}
