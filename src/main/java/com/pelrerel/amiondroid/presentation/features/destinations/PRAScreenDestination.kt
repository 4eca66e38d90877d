/*
 * Routes "p_r_a_screen" to PRAScreen and passes only the scope's navigator. As in the other
 * argument-free destinations, Content never calls the dependencies container lambda, so nothing
 * needs to be registered before this screen renders.
 */
package com.pelrerel.amiondroid.presentation.features.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.pra.PRAScreen
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope

/**
 * generated route for
 * [com.pelrerel.amiondroid.presentation.features.pra.PRAScreen]
 */
public object PRAScreenDestination : DirectionDestination {
  /**
   * The route string is fixed and has no argument placeholders, so route below equals it
   * unchanged.
   */
  private val base: String = "p_r_a_screen"

  override val baseRoute: String
    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    get() = base

  override val route: String = base

  @Composable
  override fun DestinationScope<Unit>.Content(
      dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<Unit>.() -> Unit):
      Unit {
    val destinationsNavigator: DestinationsNavigator = this.destinationsNavigator
    PRAScreen(
      navigator = destinationsNavigator,
    )
  }

  /**
   * Returns the singleton itself, so PRAScreenDestination() and PRAScreenDestination name the same
   * direction.
   */
  public operator fun invoke(): PRAScreenDestination = this
}
