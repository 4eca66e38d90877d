/*
 * Carries the conversation fragment's three arguments and converts them to and from a Bundle or a
 * SavedStateHandle. Every conversion uses the same three keys, so writers and readers must be
 * changed together. Both readers demand that each key be present, including participants, whose
 * value may still be null, and both writers always store all three keys, so a round trip never
 * fails on a missing key. For example, the default nav target writes -1, -1 and null, and
 * fromBundle reads back those same values.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.lifecycle.SavedStateHandle

data class MessageConversationComposeFragmentArgs(
    val conversationId: Long,
    val notificationId: Long,
    val participants: String?,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("conversation_id", this.conversationId)
        result.putLong("notification_id", this.notificationId)
        // The key is stored even when participants is null, which fromBundle's containsKey check
        // relies on.
        result.putString("participants", this.participants)

        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("conversation_id", this.conversationId)
        result.set("notification_id", this.notificationId)
        result.set("participants", this.participants)

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageConversationComposeFragmentArgs {
            // Set before any read so the bundle unparcels its values with this class's loader.
            bundle.classLoader = MessageConversationComposeFragmentArgs::class.java.classLoader

            val __conversationId: Long
            if (bundle.containsKey("conversation_id")) {
                // getLong returns 0 rather than failing when the stored value is not a long.
                __conversationId = bundle.getLong("conversation_id")
            } else {
                throw IllegalArgumentException("Required argument \"conversation_id\" is missing and does not have an android:defaultValue")
            }

            val __notificationId: Long
            if (bundle.containsKey("notification_id")) {
                __notificationId = bundle.getLong("notification_id")
            } else {
                throw IllegalArgumentException("Required argument \"notification_id\" is missing and does not have an android:defaultValue")
            }

            val __participants: String?
            if (bundle.containsKey("participants")) {
                __participants = bundle.getString("participants")
            } else {
                throw IllegalArgumentException("Required argument \"participants\" is missing and does not have an android:defaultValue")
            }

            return MessageConversationComposeFragmentArgs(
                conversationId = __conversationId,
                notificationId = __notificationId,
                participants = __participants,
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MessageConversationComposeFragmentArgs {
            val hasConversationId = savedStateHandle.contains("conversation_id")
            val __conversationId: Long?
            if (hasConversationId) {
                // contains is true for a key set to null, so the value is read as nullable and a
                // null is rejected here.
                __conversationId = savedStateHandle.get<Long?>("conversation_id")
                if (__conversationId == null) {
                    throw IllegalArgumentException("Argument \"conversation_id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"conversation_id\" is missing and does not have an android:defaultValue")
            }

            val __notificationId: Long?
            if (savedStateHandle.contains("notification_id")) {
                __notificationId = savedStateHandle.get<Long?>("notification_id")
                if (__notificationId == null) {
                    throw IllegalArgumentException("Argument \"notification_id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"notification_id\" is missing and does not have an android:defaultValue")
            }

            val __participants: String?
            if (savedStateHandle.contains("participants")) {
                // A stored null is kept here as a null participants value rather than rejected.
                __participants = savedStateHandle.get<String?>("participants")
            } else {
                throw IllegalArgumentException("Required argument \"participants\" is missing and does not have an android:defaultValue")
            }

            // After the null checks above, the two Long? values are smart-cast to Long for the
            // constructor.
            return MessageConversationComposeFragmentArgs(
                conversationId = __conversationId,
                notificationId = __notificationId,
                participants = __participants,
            )
        }
    }
}
