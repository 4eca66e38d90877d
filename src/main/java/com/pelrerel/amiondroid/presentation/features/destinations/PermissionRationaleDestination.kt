/*
 * Defines the navigation destination for a permission-rationale dialog that takes two optional
 * string arguments, title and message. invoke builds a concrete route by serializing both values
 * into the query part of the route, and argsFrom reads them back into NavArgs from either a back
 * stack entry or a SavedStateHandle. Content destructures NavArgs and shows PermissionRationale
 * with a navigator that can return a Boolean result to the caller. The names "title" and "message"
 * must match across route, arguments, invoke and argsFrom.
 */
package com.pelrerel.amiondroid.presentation.features.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.input.PermissionRationale
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object PermissionRationaleDestination : TypedDestination<PermissionRationaleDestination.NavArgs> {

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "permission_rationale"

    /**
     * Both values are query parameters, so a route may leave them out, and they then fall back to
     * the null defaults declared in arguments.
     */
    override val route: String = "permission_rationale?title={title}&message={message}"

    /**
     * The destination is shown as a dialog over the current screen, not as a full screen.
     */
    override val style: DestinationStyle.Dialog.Default = DestinationStyle.Dialog.Default

    /**
     * Each argument is nullable with a null default, which matches the nullable NavArgs fields.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("title") {
            this.type = DestinationsStringNavType
            this.nullable = true
            this.defaultValue = null
        }, navArgument("message") {
            this.type = DestinationsStringNavType
            this.nullable = true
            this.defaultValue = null
        })

    @Composable
    override fun DestinationScope<NavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<NavArgs>.() -> Unit
    ) {
        // Destructuring follows the NavArgs field order, so title comes first and message second.
        val (title, message) = navArgs
        // The Boolean result navigator lets the dialog report its outcome to the destination that
        // opened it.
        PermissionRationale(
            resultBackNavigator<Boolean>(),
            title,
            message)
    }

    /**
     * Calling this with no arguments still produces a route that contains both keys, and
     * DestinationsStringNavType decides how a null value is written.
     */
    operator fun invoke(title: String? = null, message: String? = null): Direction {
        return object : Direction {
            override val route: String = "permission_rationale?title=${DestinationsStringNavType.serializeValue("title", title)}&message=${DestinationsStringNavType.serializeValue("message", message)}"
        }
    }

    /**
     * This delegates to the explicit overload, so typed args and plain parameters build identical
     * routes.
     */
    override operator fun invoke(navArgs: NavArgs): Direction {
        return invoke(title = navArgs.title, message = navArgs.message)
    }

    /**
     * A missing argument gives null here rather than an error, because both arguments are
     * optional.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        return NavArgs(title = DestinationsStringNavType.get(navBackStackEntry, "title"),
            message = DestinationsStringNavType.get(navBackStackEntry, "message"))
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(title = DestinationsStringNavType.get(savedStateHandle, "title"), message = DestinationsStringNavType.get(savedStateHandle, "message"))
    }

    data class NavArgs(
        val title: String? = null,
        val message: String? = null,
    )
}
