/*
 * Declares a dialog destination without arguments that shows OptionalUpdateDialog and passes it
 * the destination's navigator.
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.update.optional.OptionalUpdateDialog
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object OptionalUpdateDialogDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = "optional_update_dialog"

    override val route = baseRoute

    /**
     * The Dialog style makes the navigation host show the content in a dialog window instead of as
     * a full screen.
     */
    override val style: DestinationStyle = DestinationStyle.Dialog

    @Composable
    override fun DestinationScope<Unit>.Content() {
        OptionalUpdateDialog(destinationsNavigator)
    }
}
