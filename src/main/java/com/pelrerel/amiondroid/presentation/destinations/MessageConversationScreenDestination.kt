/*
 * Defines the navigation destination for the message conversation screen: it encodes four optional
 * arguments into a query-string route, declares their types and defaults to the nav graph, and
 * rebuilds them from a Bundle or SavedStateHandle. The key strings in the route pattern, the
 * argument list and both argsFrom methods must stay identical, or values are silently lost.
 * Content shows the screen inside a feature-lock wrapper and hands it a recipient for results from
 * the attachment selector.
 */
package com.pelrerel.amiondroid.presentation.destinations

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.pelrerel.amiondroid.presentation.features.featurelock.FeatureLockWrapper
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.MessageConversationScreen
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.input.attachment.AttachmentSelectorActions
import com.pelrerel.amiondroid.presentation.navtype.initialParticipantArrayListNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsLongNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction

object MessageConversationScreenDestination :
    TypedDestination<MessageConversationScreenDestination.NavArgs> {
    data class NavArgs(
        val conversationId: String? = null, val notificationId: Long? = null, val canReply: Boolean = true, val initialParticipants: java.util.ArrayList<com.pelrerel.amiondroid.presentation.features.messaging.InitialParticipant>? = null
    )

    /**
     * Each value goes through the same nav type that arguments declares for its key, so the text
     * written here is what that type later parses back.
     */
    operator fun invoke(
        conversationId: String? = null, notificationId: Long? = null, canReply: Boolean = true, initialParticipants: java.util.ArrayList<com.pelrerel.amiondroid.presentation.features.messaging.InitialParticipant>? = null
    ): Direction = Direction(
        "$baseRoute" +
            "?conversationId=${DestinationsStringNavType.serializeValue("conversationId", conversationId)}" +
            "&notificationId=${DestinationsLongNavType.serializeValue(notificationId)}" +
            "&canReply=${DestinationsBooleanNavType.serializeValue(canReply)}" +
            "&initialParticipants=${initialParticipantArrayListNavType.serializeValue(initialParticipants)}"
    )

    /**
     * Delegates to the parameter version so a route built from NavArgs and one built from loose
     * values are identical.
     */
    override operator fun invoke(navArgs: NavArgs): Direction = invoke(
        navArgs.conversationId, navArgs.notificationId, navArgs.canReply, navArgs.initialParticipants
    )

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = "message_conversation_screen"

    /**
     * The placeholder names must match the navArgument names below and the keys read in argsFrom.
     */
    override val route =
        "$baseRoute?conversationId={conversationId}&notificationId={notificationId}&canReply={canReply}&initialParticipants={initialParticipants}"

    override val arguments: List<NamedNavArgument> = listOf(
        navArgument("conversationId") {
            type = DestinationsStringNavType
            nullable = true
            defaultValue = null
        }, navArgument("notificationId") {
            type = DestinationsLongNavType
            nullable = true
            defaultValue = null
        }, navArgument("canReply") {
            type = DestinationsBooleanNavType
            defaultValue = true
        }, navArgument("initialParticipants") {
            type = initialParticipantArrayListNavType
            nullable = true
            defaultValue = null
        })

    /**
     * Absent conversationId, notificationId or initialParticipants become null, while an absent
     * canReply throws RuntimeException rather than defaulting.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            conversationId = DestinationsStringNavType.safeGet(bundle, "conversationId"), notificationId = DestinationsLongNavType.safeGet(bundle, "notificationId"), canReply = DestinationsBooleanNavType.safeGet(bundle, "canReply") ?: throw RuntimeException("'canReply' argument is not mandatory and not nullable but was not present!"), initialParticipants = initialParticipantArrayListNavType.safeGet(bundle, "initialParticipants")
        )
    }

    /**
     * The as? casts turn a value of the wrong type into null instead of failing, so a non-Boolean
     * canReply ends in the same RuntimeException as a missing one.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            conversationId = savedStateHandle["conversationId"], notificationId = savedStateHandle.get<Any?>("notificationId") as? Long, canReply = savedStateHandle.get<Any?>("canReply") as? Boolean ?: throw RuntimeException("'canReply' argument is not mandatory and not nullable but was not present!"), initialParticipants = initialParticipantArrayListNavType.get(
                savedStateHandle, "initialParticipants"
            )
        )
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Reads navArgs once, before the lambda, so the screen content uses that single value.
        val navArgs = this.navArgs
        WrapWithFeatureLock(
            scope = this, featureLock = FeatureLockWrapper
        ) {
            // The recipient is typed to AttachmentSelectorScreenDestination and
            // AttachmentSelectorActions, so only results sent back by that destination with that
            // type reach this screen.
            MessageConversationScreen(
                conversationId = navArgs.conversationId, notificationId = navArgs.notificationId, canReply = navArgs.canReply, initialParticipants = navArgs.initialParticipants, destinationsNavigator = destinationsNavigator, resultRecipient = resultRecipient<AttachmentSelectorScreenDestination, AttachmentSelectorActions>()
            )
        }
    }
}
