/*
 * Registers the force-update screen as a navigation destination with no arguments, where invoke
 * returns the object itself as its Direction and Content renders ForceUpdateScreen.
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.update.force.ForceUpdateScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object ForceUpdateScreenDestination : DirectionDestination {
    operator fun invoke(): Direction = this

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "force_update_screen"

    /**
     * The route matches baseRoute exactly because there is no argument segment to append.
     */
    override val route: String = "force_update_screen"

    @Composable
    override fun DestinationScope<Unit>.Content() {
        ForceUpdateScreen()
    }
}
