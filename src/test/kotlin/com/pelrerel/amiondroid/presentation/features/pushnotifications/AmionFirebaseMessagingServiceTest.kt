/*
 * Feeds a push straight into the messaging service and checks the notification it posts. The
 * bundle mixes "gcm."-prefixed keys, which the Firebase SDK reads as the notification's title,
 * body, channel and notification flag, with plain routing keys that the notification's tap intent
 * has to carry back to the app.
 */
package com.pelrerel.amiondroid.presentation.features.pushnotifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.pelrerel.amiondroid.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push as Firebase hands it to the manifest's messaging service: it becomes a notification whose
 * tap opens the launcher activity with the push's routing extras.
 */
@RunWith(RobolectricTestRunner::class)
class AmionFirebaseMessagingServiceTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `a received message push is shown as a notification that opens its conversation`() {
        val servers = AppHarness.startServers()
        try {
            val context = RuntimeEnvironment.getApplication()
            // buildService with create() runs the service's onCreate under Robolectric, so it is
            // attached to the application before a message arrives.
            val service = Robolectric.buildService(AmionFirebaseMessagingService::class.java).create().get()
            // Called directly, so Firebase's own delivery path plays no part; only the service's
            // handling is tested.
            service.onMessageReceived(
                RemoteMessage(
                    bundleOf(
                        "gcm.n.e" to "1",
                        "gcm.notification.title" to "Ann Lee",
                        "gcm.notification.body" to "Are you on tonight?",
                        "gcm.notification.android_channel_id" to "messages",
                        "destination_url" to "https://app.example/inbox/conversations/7",
                        "type" to "message",
                        "target_uuid" to "7",
                    ),
                ),
            )
            // The notification manager is read only after the harness settles, so any work the
            // service hands off has run.
            AppHarness.settle()

            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // single() fails on zero notifications and on more than one, so one push must give
            // exactly one notification.
            val notification = shadowOf(manager).allNotifications.single()
            assertEquals("Ann Lee", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
            assertEquals("messages", notification.channelId)
            // The shadow of the PendingIntent keeps the Intent it wraps, which is what a tap would
            // start.
            val tap = shadowOf(notification.contentIntent).savedIntent
            // The tap must open the same component as the package's launcher intent, carrying the
            // push's target and URL unchanged.
            assertEquals(context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component, tap.component)
            assertEquals("7", tap.getStringExtra("target_uuid"))
            assertEquals("https://app.example/inbox/conversations/7", tap.getStringExtra("destination_url"))
        } finally {
            // In finally, so a failed assertion still stops the servers.
            servers.stop()
        }
    }
}
