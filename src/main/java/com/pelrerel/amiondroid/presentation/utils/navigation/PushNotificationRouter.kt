/*
 * Turns an incoming Intent into a navigation Direction for a conversation screen, or null when it
 * does not apply. route first rejects intents that are not push notifications and then reads the
 * notification's destination URI. getConversationDestination accepts only URIs whose path contains
 * the inbox conversations path, and builds the conversation id from the notification data's uuid.
 * No state is kept between calls.
 */
package com.pelrerel.amiondroid.presentation.utils.navigation

import android.content.Intent
import android.net.Uri
import com.pelrerel.amiondroid.domain.utils.getPushNotificationDestinationUri
import com.pelrerel.amiondroid.domain.utils.isPushNotificationIntent
import com.pelrerel.amiondroid.domain.utils.mapToPushNotificationData
import com.pelrerel.amiondroid.presentation.destinations.MessageConversationScreenDestination
import com.ramcosta.composedestinations.spec.Direction
import kotlin.random.Random
import org.koin.core.annotation.Factory

/**
 * Routes push notification intents based on their destination URI.
 * */
@Factory
class PushNotificationRouter {

    fun route(intent: Intent): Direction? {
        if (!intent.isPushNotificationIntent()) return null

        val destinationUri = intent.getPushNotificationDestinationUri()

        return getConversationDestination(destinationUri, intent)
    }

    private fun getConversationDestination(
        uri: Uri?,
        intent: Intent,
    ): Direction? {
        // A missing URI yields null, so route returns null too.
        uri ?: return null
        // This uses contains rather than equality, so a longer path such as
        // "/a/inbox/conversations/7" also matches; any other path gives null.
        return uri.takeIf { it.path?.contains(OPEN_INBOX_CONVERSATIONS_PATH) == true }?.let {
            val withParam = intent.mapToPushNotificationData()
            "Inbox::AmionConversation/${withParam.uuid}".toConversationDestination()
        }
    }

    /**
     * Random.nextInt() is widened to Long, so the value stays within Int range, and each call gets
     * a new one.
     */
    private fun String.toConversationDestination(): Direction =
        MessageConversationScreenDestination(this, Random.nextInt().toLong())

    private companion object {
        private const val OPEN_INBOX_CONVERSATIONS_PATH = "/inbox/conversations"
    }
}
