/*
 * Registers the login account selector as a destination drawn as a bottom sheet rather than a full
 * screen; navigating to the object opens the sheet, and Content gives the selector the scope's
 * navigator.
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.accountselector.LoginAccountSelectorScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object LoginAccountSelectorScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = "login_account_selector_screen"

    override val route = baseRoute

    /**
     * The style override is the only difference from the plain screen destinations in this
     * package; the bottom sheet style makes the host draw Content inside a sheet.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<Unit>.Content() {
        LoginAccountSelectorScreen(destinationsNavigator)
    }
}
