/*
 * Declares a navigation destination that opens AmionWebViewScreen with three string arguments.
 * Title and uri are path segments, and injectedJavaScript is an optional query parameter that
 * defaults to empty. Callers build a Direction through invoke, which serializes each value into
 * the route. On arrival, Content destructures navArgs, and argsFrom rebuilds NavArgs from either a
 * SavedStateHandle or a Bundle. The route template, the arguments list and the string built by
 * invoke must keep the same names and positions.
 */
package com.pelrerel.amiondroid.presentation.destinations

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.pelrerel.amiondroid.presentation.features.doxwebview.AmionWebViewScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType

object AmionWebViewScreenDestination : TypedDestination<AmionWebViewScreenDestination.NavArgs> {
  @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
  override val baseRoute: String = "amion_web_view_screen"
  /**
   * Path placeholders make title and uri required, while the query placeholder lets
   * injectedJavaScript be left out.
   */
  override val route: String =
    "$baseRoute/{title}/{uri}?injectedJavaScript={injectedJavaScript}"

  override val arguments: List<NamedNavArgument>
    get() = listOf(
      navArgument("title") {
        type = DestinationsStringNavType
      },
      navArgument("uri") {
        type = DestinationsStringNavType
      },
      navArgument("injectedJavaScript") {
        type = DestinationsStringNavType
        // This empty default matches the defaults in NavArgs and invoke, so a route without the
        // query value still yields a non-null string.
        defaultValue = ""
      },
    )

  @Composable
  override fun DestinationScope<NavArgs>.Content() {
    // Destructuring follows the declaration order of NavArgs: title, uri, injectedJavaScript.
    val (title, uri, injectedJavaScript) = navArgs
    AmionWebViewScreen(
      destinationsNavigator,
      title,
      uri,
      injectedJavaScript
    )
  }

  /**
   * Each value goes through DestinationsStringNavType before being placed in the route, and the result must match the
   * pattern declared in route.
   */
  operator fun invoke(title: String, uri: String, injectedJavaScript: String = "") =
    Direction("$baseRoute/${DestinationsStringNavType.serializeValue("title", title)}/${DestinationsStringNavType.serializeValue("uri", uri)}?injectedJavaScript=${DestinationsStringNavType.serializeValue("injectedJavaScript", injectedJavaScript)}")

  /**
   * Delegates to the three-argument invoke, so both entry points produce the same route string.
   */
  override operator fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.title, navArgs.uri, navArgs.injectedJavaScript)

  /**
   * A missing key throws RuntimeException, and this includes injectedJavaScript even though it has
   * a default.
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
    return NavArgs(
      title = savedStateHandle["title"] ?: throw RuntimeException("'title' argument is mandatory, but was not present!"),
      uri = savedStateHandle["uri"] ?: throw RuntimeException("'uri' argument is mandatory, but was not present!"),
      injectedJavaScript = savedStateHandle["injectedJavaScript"] ?: throw RuntimeException("'injectedJavaScript' argument is not mandatory and not nullable but was not present!"),
    )
  }

  override fun argsFrom(bundle: Bundle?): NavArgs {
    return NavArgs(
      title = DestinationsStringNavType.safeGet(bundle, "title") ?: throw RuntimeException("'title' argument is mandatory, but was not present!"),
      uri = DestinationsStringNavType.safeGet(bundle, "uri") ?: throw RuntimeException("'uri' argument is mandatory, but was not present!"),
      injectedJavaScript = DestinationsStringNavType.safeGet(bundle, "injectedJavaScript") ?: throw RuntimeException("'injectedJavaScript' argument is not mandatory and not nullable but was not present!"),
    )
  }

  data class NavArgs(
    val title: String,
    val uri: String,
    val injectedJavaScript: String = "",
  )
}
