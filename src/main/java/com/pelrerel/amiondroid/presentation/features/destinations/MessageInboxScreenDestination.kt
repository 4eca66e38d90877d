/*
 * Binds the route "message_inbox_screen" to the inbox screen, which gets nothing but the navigator
 * from its destination scope. Content never invokes the dependencies container lambda it receives.
 * So anything registered through that lambda does not reach this screen, and no args lookup can
 * fail here.
 */
package com.pelrerel.amiondroid.presentation.features.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.messaging.inbox.MessageInboxScreen
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope

public object MessageInboxScreenDestination : DirectionDestination {
  private val base: String = "message_inbox_screen"

  override val baseRoute: String
    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    get() = base

  override val route: String = base

  @Composable
  override fun DestinationScope<Unit>.Content(
      dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<Unit>.() -> Unit):
      Unit {
    val destinationsNavigator: DestinationsNavigator = this.destinationsNavigator
    MessageInboxScreen(
      navigator = destinationsNavigator,
    )
  }

  /**
   * Returns this same object, so the destination can be used directly as a navigation direction.
   */
  public operator fun invoke(): MessageInboxScreenDestination = this
}
