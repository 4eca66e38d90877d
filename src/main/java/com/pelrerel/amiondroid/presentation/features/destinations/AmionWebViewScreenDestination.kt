/*
 * Declares a navigation destination that carries two mandatory strings, a title and a uri, as path
 * segments after the base route. Callers build a Direction with invoke, which serializes both
 * values into the route. On arrival, argsFrom reads them back from either a SavedStateHandle or a
 * back-stack entry. Content unpacks the same NavArgs and hands both strings, with the navigator,
 * to AmionWebViewScreen.
 */
package com.pelrerel.amiondroid.presentation.features.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.pelrerel.amiondroid.presentation.features.doxwebview.AmionWebViewScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object AmionWebViewScreenDestination : TypedDestination<AmionWebViewScreenDestination.NavArgs> {
    @get:RestrictTo(value = [RestrictTo.Scope.SUBCLASSES])
    override val baseRoute: String = "amion_web_view_screen"
    /**
     * The placeholder names here must match the names declared in arguments and read in argsFrom,
     * because the argument values are looked up by these names.
     */
    override val route: String = this.baseRoute + "/{title}/{uri}"
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("title") {
            type = DestinationsStringNavType
        }, navArgument("uri") {
            type = DestinationsStringNavType
        })

    @Composable
    override fun DestinationScope<NavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<NavArgs>.() -> Unit,
    ) {
        // Destructuring follows the NavArgs constructor order, so title comes first and uri
        // second; reordering those fields would silently swap the two values.
        val (title, uri) = navArgs
        AmionWebViewScreen(destinationsNavigator, title, uri)
    }

    override operator fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.title, navArgs.uri)

    /**
     * Both values pass through serializeValue and are joined with slashes in the same order as the
     * route pattern, giving a route shaped like baseRoute/title/uri.
     */
    public operator fun invoke(title: String, uri: String): Direction = object : Direction {
        override val route: String = AmionWebViewScreenDestination.baseRoute + "/" +
                DestinationsStringNavType.serializeValue("title", title) + "/" +
                DestinationsStringNavType.serializeValue("uri", uri)
    }

    /**
     * Both argsFrom overloads apply the same rule: each argument must be present or a
     * RuntimeException is thrown naming it. Title is checked before uri, so when both are missing
     * only the title error is raised.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        var title = DestinationsStringNavType.get(savedStateHandle, "title")
        if (title == null) {
            throw RuntimeException("'title' argument is mandatory, but was not present!")
        }
        var uri = DestinationsStringNavType.get(savedStateHandle, "uri")
        if (uri == null) {
            throw RuntimeException("'uri' argument is mandatory, but was not present!")
        }
        return NavArgs(title, uri)
    }

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        var title = DestinationsStringNavType.get(navBackStackEntry, "title")
        if (title == null) {
            throw RuntimeException("'title' argument is mandatory, but was not present!")
        }
        var uri = DestinationsStringNavType.get(navBackStackEntry, "uri")
        if (uri == null) {
            throw RuntimeException("'uri' argument is mandatory, but was not present!")
        }
        return NavArgs(title, uri)
    }

    data class NavArgs(
        val title: String,
        val uri: String,
    )
}
