/*
 * Connects the "no_connection_screen" route to the no-connection error screen and hands it only
 * the navigator from the destination scope. The dependencies container lambda passed to Content is
 * left uncalled, so this destination needs no registered arguments.
 */
package com.pelrerel.amiondroid.presentation.features.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.errors.NoConnectionScreen
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope

/**
 * generated route for
 * [com.pelrerel.amiondroid.presentation.features.errors.NoConnectionScreen]
 */
public object NoConnectionScreenDestination : DirectionDestination {
  private val base: String = "no_connection_screen"

  override val baseRoute: String
    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    get() = base

  /**
   * The route has no argument placeholders, so it equals the base string unchanged.
   */
  override val route: String = base

  @Composable
  override fun DestinationScope<Unit>.Content(
      dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<Unit>.() -> Unit):
      Unit {
    val destinationsNavigator: DestinationsNavigator = this.destinationsNavigator
    NoConnectionScreen(
      navigator = destinationsNavigator,
    )
  }

  /**
   * Returns this same object, so the destination itself is the direction to navigate with.
   */
  public operator fun invoke(): NoConnectionScreenDestination = this
}
