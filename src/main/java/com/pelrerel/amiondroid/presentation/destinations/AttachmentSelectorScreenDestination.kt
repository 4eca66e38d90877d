/*
 * Registers the attachment selector as a bottom-sheet navigation destination that takes no
 * arguments. It shows AttachmentSelectorScreen and gives that screen a back navigator, which
 * returns an AttachmentSelectorActions value to whichever destination opened the sheet.
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.input.attachment.AttachmentSelectorActions
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.input.attachment.AttachmentSelectorScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object AttachmentSelectorScreenDestination : DirectionDestination {
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = "attachment_selector_screen"
    override val route = baseRoute
    /**
     * The screen is shown as a bottom sheet rather than as a full-screen page.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet
    /**
     * The route has no arguments to fill in, so the object is itself the Direction.
     */
    operator fun invoke(): Direction = this


    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Navigator that hands an AttachmentSelectorActions result back to the previous destination
        val resultNavigator = resultBackNavigator<AttachmentSelectorActions>()

        AttachmentSelectorScreen(resultNavigator)
    }
}
