/*
 * Builds the navigation target that opens the conversation screen as a fragment, and sets that
 * fragment's start route and fixed display flags. The companion packs two ids and an optional
 * participant list into a MessageConversationComposeFragmentArgs bundle, storing the participants
 * as a JSON string, so whatever reads the bundle must decode that string back into a list.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation

import com.pelrerel.amiondroid.presentation.compose.ComposeFragment
import com.pelrerel.amiondroid.presentation.features.destinations.MessageConversationScreenDestination
import com.pelrerel.amiondroid.presentation.features.messaging.InitialParticipant
import com.pelrerel.amiondroid.presentation.utils.navigation.NavTarget
import com.ramcosta.composedestinations.spec.Route
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class MessageConversationComposeFragment : ComposeFragment() {
    override val startRoute: Route
        get() = MessageConversationScreenDestination

    /**
     * These three flags are constants and do not depend on the navigation arguments.
     */
    override fun isSecureFragment(): Boolean = true
    override fun showBottomNav(): Boolean = false
    override fun useAdjustResize(): Boolean = true

    companion object {
        fun getNavTarget(
            conversationId: Long = -1,
            notificationId: Long = -1,
            participants: List<InitialParticipant>? = null): NavTarget.FragmentTarget<MessageConversationComposeFragment> {
            // A null list stays null, while any non-null list, even an empty one, becomes a JSON
            // array string such as "[]" that the args class carries as a plain nullable string.
            val participantsString = participants?.let { Json.encodeToString(it) }
            val args = MessageConversationComposeFragmentArgs(
                conversationId = conversationId,
                notificationId = notificationId,
                participants = participantsString
            )
            return NavTarget.FragmentTarget(
                fragment = MessageConversationComposeFragment::class.java,
                args = args.toBundle()
            )
        }
    }
}
