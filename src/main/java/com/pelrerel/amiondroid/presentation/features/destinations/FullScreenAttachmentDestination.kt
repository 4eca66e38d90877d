/*
 * Declares the navigation destination that shows one attachment full screen, displayed as a
 * dialog, with one mandatory string argument, attachmentUri. The route pattern holds an
 * {attachmentUri} placeholder, and invoke fills it to build a Direction. argsFrom recovers the
 * value from a back stack entry or a SavedStateHandle and throws if it is missing. Content passes
 * the value and the navigator to FullScreenAttachment.
 */
package com.pelrerel.amiondroid.presentation.features.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.list.FullScreenAttachment
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import o.sy0

object FullScreenAttachmentDestination : TypedDestination<FullScreenAttachmentDestination.NavArgs> {
    data class NavArgs(
      val attachmentUri: String,
    )

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "full_screen_attachment"

    override val route: String = "$baseRoute/{attachmentUri}"

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        // A missing attachmentUri raises a RuntimeException; there is no fallback value.
        val attachmentUriArg = sy0.a(navBackStackEntry, "attachmentUri") ?: throw RuntimeException("'attachmentUri' argument is mandatory, but was not present!")
        return NavArgs(
          attachmentUri = attachmentUriArg,
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        // This matches the back-stack path, so reading the arguments through a SavedStateHandle
        // gives the same NavArgs.
        val attachmentUriArg = sy0.b(savedStateHandle, "attachmentUri") ?: throw RuntimeException("'attachmentUri' argument is mandatory, but was not present!")
        return NavArgs(
          attachmentUri = attachmentUriArg,
        )
    }

    /**
     * The argument name must stay equal to the route placeholder and the keys in both argsFrom
     * methods.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("attachmentUri") { type = sy0 }
        )

    /**
     * With Dialog style, the destination's content is shown in a dialog window over the current
     * screen instead of as a full destination.
     */
    override val style = DestinationStyle.Dialog

    fun invoke(attachmentUri: String): Direction = object : Direction {
        // The route is baseRoute, a slash, and whatever sy0.c returns for the value, so it lines
        // up with the single-placeholder pattern in route.
        override val route: String = "$baseRoute/${sy0.c("attachmentUri", attachmentUri)}"
    }

    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.attachmentUri,  )

    @Composable
    override fun DestinationScope<NavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<NavArgs>.() -> Unit
    ) {
        // This relies on attachmentUri being the first component of NavArgs.
        val (attachmentUri) = navArgs

		FullScreenAttachment(
			navigator = destinationsNavigator,
			attachmentUri = attachmentUri,
		)
    }
}
