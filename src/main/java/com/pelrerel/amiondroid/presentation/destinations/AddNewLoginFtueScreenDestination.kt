/*
 * Registers a navigation destination with no arguments. Its route is just its fixed base route,
 * and its content shows AddNewLoginFtueScreen driven by the scope's navigator.
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins.AddNewLoginFtueScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object AddNewLoginFtueScreenDestination : DirectionDestination {
  @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
  override val baseRoute: String = "add_new_login_ftue_screen"

  override val route: String = baseRoute

  /**
   * The object itself can serve as the Direction because the route has no placeholders to fill.
   */
  operator fun invoke(): Direction = this

  @Composable
  override fun DestinationScope<Unit>.Content() =
    AddNewLoginFtueScreen(destinationsNavigator)
}
