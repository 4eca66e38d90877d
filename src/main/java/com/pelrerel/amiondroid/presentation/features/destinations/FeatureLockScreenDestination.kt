/*
 * Defines the navigation destination for the feature lock screen, which takes one mandatory string
 * argument, featureTitle. The route pattern has a {featureTitle} placeholder, and invoke builds a
 * concrete Direction that fills it. argsFrom reads the value back from either a back stack entry
 * or a SavedStateHandle. Content takes the value from navArgs and passes it, with the navigator,
 * to FeatureLockScreen.
 */
package com.pelrerel.amiondroid.presentation.features.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.pelrerel.amiondroid.presentation.features.featurelock.FeatureLockScreen
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import o.sy0

object FeatureLockScreenDestination : TypedDestination<FeatureLockScreenDestination.NavArgs> {
    data class NavArgs(
      val featureTitle: String,
    )

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "feature_lock_screen"

    override val route: String = "$baseRoute/{featureTitle}"

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        // If the value is absent, this throws instead of falling back to a default, so a route
        // without the title fails when its arguments are read.
        val featureTitleArg = sy0.a(navBackStackEntry, "featureTitle") ?: throw RuntimeException("'featureTitle' argument is mandatory, but was not present!")
        return NavArgs(
          featureTitle = featureTitleArg,
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        // This mirrors the back-stack version so that both sources of arguments give the same
        // NavArgs or fail in the same way.
        val featureTitleArg = sy0.b(savedStateHandle, "featureTitle") ?: throw RuntimeException("'featureTitle' argument is mandatory, but was not present!")
        return NavArgs(
          featureTitle = featureTitleArg,
        )
    }

    /**
     * The name must match both the {featureTitle} placeholder in route and the key read in
     * argsFrom, or the argument is never found.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("featureTitle") { type = sy0 }
        )

    fun invoke(featureTitle: String): Direction = object : Direction {
        // The value returned by sy0.c becomes the one path segment after baseRoute.
        override val route: String = "$baseRoute/${sy0.c("featureTitle", featureTitle)}"
    }

    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.featureTitle,  )

    @Composable
    override fun DestinationScope<NavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<NavArgs>.() -> Unit
    ) {
        // Destructuring takes featureTitle as the first component of NavArgs.
        val (featureTitle) = navArgs

		FeatureLockScreen(
			navigator = destinationsNavigator,
			featureTitle = featureTitle,
		)
    }
}
