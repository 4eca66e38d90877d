/*
 * Registers the sign-out confirmation as an argument-free destination that is shown as a dialog.
 * The screen reports the user's choice as a Boolean result back to the destination that opened it,
 * and that destination must listen for a Boolean result to receive it.
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.settings.SignOutConfirmationScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object SignOutConfirmationScreenDestination: DirectionDestination {
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "sign_out_confirmation_screen"

    override val route: String
        get() = baseRoute

    operator fun invoke(): Direction = this

    /**
     * The default dialog style makes the library show this destination as a dialog over the
     * current screen rather than as a full screen.
     */
    override val style: DestinationStyle = DestinationStyle.Dialog.Default

    /**
     * Unlike the other destinations, the screen gets no general navigator, only the result
     * navigator.
     */
    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Navigator that sends a Boolean result back to the previous destination
        SignOutConfirmationScreen(
            resultNavigator = resultBackNavigator<Boolean>()
        )
    }
}
