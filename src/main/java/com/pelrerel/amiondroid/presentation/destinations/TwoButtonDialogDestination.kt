/*
 * Defines a dialog-styled navigation destination that carries four optional strings (title,
 * message and two button labels) as query parameters. Callers build a Direction through invoke,
 * which serializes each value into the route. On arrival the library matches the route against the
 * declared arguments, argsFrom rebuilds NavArgs from a Bundle or SavedStateHandle, and Content
 * renders TwoButtonDialog with a Boolean result navigator. The four key strings must stay
 * identical across route, invoke, both argsFrom overloads and arguments, or a value silently comes
 * back null.
 */
package com.pelrerel.amiondroid.presentation.destinations

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.compose.composables.TwoButtonDialog
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.resultBackNavigator
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType

object TwoButtonDialogDestination : TypedDestination<TwoButtonDialogDestination.NavArgs> {

    /**
     * Overrides the TypedDestination default so this destination is shown as a dialog rather than
     * a full screen.
     */
    override val style: DestinationStyle = DestinationStyle.Dialog

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "two_button_dialog"
    /**
     * Every placeholder here must match a key in arguments; all four are query parameters, so a
     * route that leaves any out can still match.
     */
    override val route: String = baseRoute + "?title={title}&message={message}&buttonTextPositive={buttonTextPositive}&buttonTextNegative={buttonTextNegative}"

    /**
     * Reached through TypedDestination.argsFrom(NavBackStackEntry), which passes the entry's
     * arguments bundle here.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            title = DestinationsStringNavType.safeGet(bundle, "title"),
            message = DestinationsStringNavType.safeGet(bundle, "message"),
            buttonTextPositive = DestinationsStringNavType.safeGet(bundle, "buttonTextPositive"),
            buttonTextNegative = DestinationsStringNavType.safeGet(bundle, "buttonTextNegative")
        )
    }

    /**
     * A key absent from the handle reads as null, which matches the NavArgs defaults.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            title = savedStateHandle["title"],
            message = savedStateHandle["message"],
            buttonTextPositive = savedStateHandle["buttonTextPositive"],
            buttonTextNegative = savedStateHandle["buttonTextNegative"]
        )
    }

    /**
     * All four keys are always written, even when a value is null, so the generated route has the
     * same shape as the route pattern for every call.
     */
    operator fun invoke(
        title: String? = null,
        message: String? = null,
        buttonTextPositive: String? = null,
        buttonTextNegative: String? = null,
    ): Direction {
        // Must build the same query keys as the route pattern. DestinationsStringNavType.serializeValue
        // encodes each value, so text like "a&b" cannot split into a separate query parameter.
        return Direction(
            baseRoute +
                "?title=" +
                DestinationsStringNavType.serializeValue("title", title) +
                "&message=" +
                DestinationsStringNavType.serializeValue("message", message) +
                "&buttonTextPositive=" +
                DestinationsStringNavType.serializeValue("buttonTextPositive", buttonTextPositive) +
                "&buttonTextNegative=" +
                DestinationsStringNavType.serializeValue("buttonTextNegative", buttonTextNegative)
        )
    }

    /**
     * Delegates to the named-parameter overload so both ways of navigating produce identical
     * routes.
     */
    override operator fun invoke(
        navArgs: NavArgs
    ): Direction = invoke(
        title = navArgs.title,
        message = navArgs.message,
        buttonTextPositive = navArgs.buttonTextPositive,
        buttonTextNegative = navArgs.buttonTextNegative
    )

    /**
     * Property order matters: Content destructures these by position, so reordering them would
     * swap the dialog's texts.
     */
    data class NavArgs(
        val title: String? = null,
        val message: String? = null,
        val buttonTextPositive: String? = null,
        val buttonTextNegative: String? = null
    )

    /**
     * Each argument is nullable with a null default, so a missing parameter yields null instead of
     * failing the route match; the getter builds a new list on every access.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
                navArgument("title") {
                    type = DestinationsStringNavType
                    nullable = true
                    defaultValue = null
                },
                navArgument("message") {
                    type = DestinationsStringNavType
                    nullable = true
                    defaultValue = null
                },
                navArgument("buttonTextPositive") {
                    type = DestinationsStringNavType
                    nullable = true
                    defaultValue = null
                },
                navArgument("buttonTextNegative") {
                    type = DestinationsStringNavType
                    nullable = true
                    defaultValue = null
                }
            )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val (title, message, buttonTextPositive, buttonTextNegative) = navArgs
        // Lets the dialog send its Boolean result back to the previous destination
        val resultNavigator = resultBackNavigator<Boolean>()

        // resultNavigator is passed by position as the fifth parameter, after the four named
        // texts.
        TwoButtonDialog(
            title = title,
            message = message,
            buttonTextPositive = buttonTextPositive,
            buttonTextNegative = buttonTextNegative,
            resultNavigator
        )
    }
}
