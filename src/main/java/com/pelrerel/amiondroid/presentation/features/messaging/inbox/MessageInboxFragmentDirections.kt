/*
 * Builds the navigation action from the inbox fragment to the conversation fragment: the companion
 * factory wraps three values in a data class, whose actionId names the action and whose arguments
 * pack the values into a Bundle.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.inbox

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelrerel.amiondroid.presentation.R

class MessageInboxFragmentDirections private constructor() {
    companion object {
        fun actionMessageInboxFragmentToConversationFragment(
            conversationId: Long,
            notificationId: Long,
            participants: String?,
        ): NavDirections = ActionMessageInboxFragmentToConversationFragment(conversationId, notificationId, participants)
    }

    data class ActionMessageInboxFragmentToConversationFragment(
        val conversationId: Long,
        val notificationId: Long,
        val participants: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_messageInboxFragment_to_conversationFragment
        /**
         * A fresh Bundle is built on every read, and its keys must match the ones the conversation
         * destination reads; a null participants value is stored as null under its key.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("conversation_id", conversationId)
                putLong("notification_id", notificationId)
                putString("participants", participants)
            }
    }
}
