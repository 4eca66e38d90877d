package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnScreen
import com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnWrapper
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap

/**
 * Start of the who-is-on graph; the screen is drawn inside WhoIsOnWrapper, which adds the
 * start-up overlays on top of it.
 */
object WhoIsOnScreenDestination : DirectionDestination {
    /**
     * Kept for subclass use. The route carries no arguments, so it is this base route as is.
     */
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "who_is_on_screen"

    override val route: String
        get() = baseRoute

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The wrapper composes first and decides what is drawn over the screen. The screen inside
        // still gets the scope's own navigator.
        Wrap(WhoIsOnWrapper) {
            WhoIsOnScreen(
                navigator = destinationsNavigator
            )
        }
    }
}
