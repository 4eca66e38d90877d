/*
 * Maps the route "message_conversation_screen" to the conversation screen and gives that screen a
 * navigator, its arguments and a result recipient. Content first lets the caller fill a remembered
 * dependencies container. It then reads the arguments out of that container. So the caller's
 * lambda must register a MessageConversationsArgs before the lookup, or rendering fails with a
 * RuntimeException.
 */
package com.pelrerel.amiondroid.presentation.features.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.MessageConversationScreen
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.MessageConversationsArgs
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import com.ramcosta.composedestinations.scope.DestinationScope
import shared.DependenciesContainerBuilderImpl

public object MessageConversationScreenDestination : DirectionDestination {
  private val base: String = "message_conversation_screen"

  override val baseRoute: String
    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    get() = base

  override val route: String = base

  @Composable
  override fun DestinationScope<Unit>.Content(
      dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<Unit>.() -> Unit):
      Unit {
    // The builder is remembered so that the same container survives recompositions, including any
    // args entry cached into it below.
    val builder = remember {
      DependenciesContainerBuilderImpl(this)
    }
    // This must run before the args lookup, because the args are read only from what this lambda
    // registers into the builder.
    dependenciesContainerBuilder(builder)
    val destinationsNavigator: DestinationsNavigator = this.destinationsNavigator
    // Look the args up by exact type first, then by any assignable entry, caching the match
    val param1: MessageConversationsArgs = (builder.argsByType[MessageConversationsArgs::class.java] ?:
        builder.argsByType.values.firstOrNull {
      MessageConversationsArgs::class.java.isAssignableFrom(it::class.java)
    }.also {
      it?.also {
        // Storing the assignable match under the exact class key means later lookups succeed on
        // the first, direct branch.
        builder.argsByType[MessageConversationsArgs::class.java] = it
      }
    } ?: throw RuntimeException("${MessageConversationsArgs::class.java.simpleName} was requested, but it is not present")) as MessageConversationsArgs
    // This recipient is typed to receive AmionNotification results coming back from the inbox
    // destination.
    val param2: ResultRecipient<MessageInboxScreenDestination, AmionNotification> =
        rememberResultRecipient<MessageInboxScreenDestination, AmionNotification>()
    MessageConversationScreen(
      navigator = destinationsNavigator,
      args = param1,
      resultRecipient = param2
    )
  }

  /**
   * Calling the object as a function returns the same singleton, so the destination itself serves
   * as the direction.
   */
  public operator fun invoke(): MessageConversationScreenDestination = this
}
