/*
 * Defines a dialog-styled navigation destination that carries one string, attachmentUri, into
 * FullScreenAttachmentScreen. Callers build a Direction with invoke, which appends the encoded
 * value to the base route. The navigation library matches that against the placeholder in route,
 * and an argsFrom overload rebuilds NavArgs from a Bundle or a SavedStateHandle before Content
 * destructures it. Both overloads throw when the argument is absent, so the screen never receives
 * a null URI.
 */
package com.pelrerel.amiondroid.presentation.destinations

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.list.FullScreenAttachmentScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object FullScreenAttachmentScreenDestination : TypedDestination<FullScreenAttachmentScreenDestination.NavArgs> {
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "full_screen_attachment_screen"

    /**
     * The placeholder name must match the key used in arguments and in both argsFrom overloads, or
     * the value cannot be found.
     */
    override val route: String = "$baseRoute/{attachmentUri}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("attachmentUri") { type = DestinationsStringNavType })

    /**
     * The Dialog style shows this screen as a dialog over the current destination.
     */
    override val style: DestinationStyle = DestinationStyle.Dialog

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The destructuring relies on attachmentUri being the first component of the NavArgs data
        // class.
        val (attachmentUri) = navArgs
        FullScreenAttachmentScreen(destinationsNavigator, attachmentUri)
    }

    /**
     * Delegating to the string overload makes typed-args navigation and raw-string navigation
     * produce identical routes.
     */
    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.attachmentUri)

    // The raw placeholder and empty strings get marker encodings so they survive the route round trip.
    operator fun invoke(attachmentUri: String): Direction =
        Direction("$baseRoute/${
            when {
                attachmentUri == "{attachmentUri}" -> "%02def%03" + encodeForRoute(attachmentUri)
                attachmentUri.isEmpty() -> "%02%03"
                else -> encodeForRoute(attachmentUri)
            }
        }")

    /**
     * A null from safeGet becomes a RuntimeException, so a missing argument fails here rather than
     * later in the screen.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        attachmentUri = DestinationsStringNavType.safeGet(bundle, "attachmentUri") ?: throw RuntimeException("'attachmentUri' argument " +
                "is mandatory, but was not present!")
    )

    /**
     * Reads the string directly from the SavedStateHandle under the same key and fails the same
     * way as the Bundle overload.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val nonNullAttachmentUri =
            savedStateHandle.get<String?>("attachmentUri") ?: throw RuntimeException("'attachmentUri' argument is " +
                    "mandatory, but was not present!")
        return NavArgs(attachmentUri = nonNullAttachmentUri)
    }

    data class NavArgs(
        val attachmentUri: String,
    )
}
