/*
 * Registers the attachment selector as an argument-free destination shown as a dialog. Its content
 * gets a result back navigator typed to AttachmentSelectorActions, so the screen that opened it
 * can receive the chosen action as a result.
 */
package com.pelrerel.amiondroid.presentation.features.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.input.AttachmentSelector
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.input.AttachmentSelectorActions
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle

public object AttachmentSelectorDestination : DirectionDestination {
    @get:RestrictTo(value = [RestrictTo.Scope.SUBCLASSES])
    override val baseRoute: String = "attachment_selector"
    override val route: String = this.baseRoute
    /**
     * The default dialog style shows this destination over the current screen instead of replacing
     * it.
     */
    override val style: DestinationStyle.Dialog = DestinationStyle.Dialog.Default

    @Composable
    override fun DestinationScope<Unit>.Content(dependenciesContainerBuilder:
    @Composable DependenciesContainerBuilder<Unit>.() -> Unit) {
        AttachmentSelector(resultBackNavigator<AttachmentSelectorActions>())
    }

    /**
     * Returns the object itself, because without arguments the route is fixed and the destination
     * can serve as its own direction.
     */
    public operator fun invoke(): AttachmentSelectorDestination = this
}
