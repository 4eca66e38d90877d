/*
 * Binds MessageInboxScreen into navigation as a singleton destination that is its own Direction.
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.messaging.inbox.MessageInboxScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Start of the messaging graph; argument-free, so the route is the base route.
 */
object MessageInboxScreenDestination : DirectionDestination {
    /**
     * The annotation limits this getter to subclasses; route returns the same value for everyone
     * else.
     */
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "message_inbox_screen"

    override val route: String
        get() = baseRoute

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The screen gets the scope's destinationsNavigator, through which it navigates onward.
        MessageInboxScreen(
            navigator = destinationsNavigator
        )
    }
}
