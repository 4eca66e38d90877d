/*
 * Defines a dialog navigation destination that shows a permission rationale with an optional title
 * and message. The invoke operators build the route by serializing both values as query parameters
 * after baseRoute. argsFrom reads them back into NavArgs from a Bundle or a SavedStateHandle, and
 * Content passes them with the navigator to PermissionRationale. Both are declared as nullable
 * strings, so the destination opens with either value missing.
 */
package com.pelrerel.amiondroid.presentation.destinations

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.input.PermissionRationale
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object PermissionRationaleDestination : TypedDestination<PermissionRationaleDestination.NavArgs> {

    /**
     * Both values are query parameters, so the pattern still matches when they are left out. The
     * names in braces must match the keys used in arguments and argsFrom.
     */
    override val route = "permission_rationale?title={title}&message={message}"

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "permission_rationale"

    override val style = DestinationStyle.Dialog

    override fun invoke(navArgs: NavArgs): Direction {
        return invoke(navArgs.title, navArgs.message)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            title = savedStateHandle.get<String?>("title"),
            message = savedStateHandle.get<String?>("message"),
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            title = DestinationsStringNavType.safeGet(bundle, "title"),
            message = DestinationsStringNavType.safeGet(bundle, "message"),
        )
    }

    operator fun invoke(
        title: String? = null,
        message: String? = null,
    ): Direction {
        // Both parameters are always appended, even when null, and DestinationsStringNavType
        // decides how each value is written into the route.
        return Direction(
            baseRoute + "?title=" + DestinationsStringNavType.serializeValue("title", title) + "&message=" + DestinationsStringNavType.serializeValue("message", message),
        )
    }

    data class NavArgs(
        val title: String? = null,
        val message: String? = null,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        /**
         * This destructuring depends on NavArgs declaring title before message.
         */
        val (title, message) = navArgs
        PermissionRationale(
            destinationsNavigator,
            title = title,
            message = message,
        )
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument(
                "title",
                {
                    type = DestinationsStringNavType
                    // This must stay true because invoke and NavArgs allow a null title, and the
                    // null default covers routes opened without the parameter.
                    nullable = true
                    defaultValue = null
                },
            ),
            navArgument(
                "message",
                {
                    type = DestinationsStringNavType
                    nullable = true
                    defaultValue = null
                },
            ),
        )
}
