/*
 * Defines a navigation destination for the sign-out dialog that takes no arguments. When its route
 * is reached, Content renders SignOutDialog with the scope's destinationsNavigator.
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.settings.signout.SignOutDialog
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

/**
 * Navigation destination that shows the sign-out dialog.
 */
object SignOutDialogDestination : DirectionDestination {

    /**
     * Returns the object itself as the Direction, because the route has no arguments to fill in.
     */
    operator fun invoke(): Direction = this

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "sign_out_dialog"

    override val route: String = baseRoute

    /**
     * Dialog style shows this destination over the current screen instead of replacing it.
     */
    override val style: DestinationStyle = DestinationStyle.Dialog

    @Composable
    override fun DestinationScope<Unit>.Content() {
        SignOutDialog(destinationsNavigator)
    }
}
