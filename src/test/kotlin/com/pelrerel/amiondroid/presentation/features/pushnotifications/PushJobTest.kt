/*
 * Drives the app's push features end to end under Robolectric against local test servers, judging
 * each job by what the servers record in their state afterwards. PushJobTest starts the servers
 * and signs in before each test, then stops the servers and Koin after it. Its newToken helper
 * builds the messaging service, hands it a token and settles so the resulting requests can land.
 * Each subclass fires one trigger (a token, a launch intent or a broadcast) and then reads
 * servers.state(). firebaseHolds puts a token into Firebase's own preferences, so code that asks
 * Firebase for its current token gets that one.
 */
package com.pelrerel.amiondroid.presentation.features.pushnotifications

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.fasterxml.jackson.databind.node.ArrayNode
import com.google.firebase.FirebaseApp
import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.presentation.features.configuration.SetUpTest
import com.pelrerel.amiondroid.presentation.features.pushnotifications.channels.NotificationChannelUpdateBroadcastReceiver
import com.pelrerel.amiondroid.testing.AppHarness
import com.pelrerel.amiondroid.testing.SignIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServers

/** Firebase holds [token] for the app, kept where Firebase keeps it. */
private fun firebaseHolds(token: String) {
    // The sender ID is read from the FirebaseApp that Koin holds, so the key belongs to the
    // project the app was started with.
    val senderId = GlobalContext.get().get<FirebaseApp>().options.gcmSenderId
    // commit() writes synchronously, so the token is stored before the next step reads it.
    RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit().putString(
        "|T|$senderId|*",
        JSONObject().put("token", token).put("appVersion", "1").put("timestamp", System.currentTimeMillis()).toString(),
    ).commit()
}

/**
 * Push registration, the tap report, the notification on/off sync and the re-subscription after an
 * update, each from where the program or the system starts it, against the push stand-in. Signed in
 * through the sign-in screen; one class a job, as FirebaseApp keeps process-wide state.
 */
abstract class PushJobTest {
    protected val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Assigned in setUp before each test; subclasses read servers.state() to see what the app
     * sent.
     */
    protected lateinit var servers: StubServers

    @Before fun setUp() {
        servers = AppHarness.startServers()
        // Every subclass test therefore begins already signed in through the real sign-in screen.
        SignIn.signIn(AppHarness.launch().get())
    }

    @After fun tearDown() {
        servers.stop()
        // stopKoin clears the global Koin context, so the next test's launch can start it again
        // without a conflict.
        stopKoin()
    }

    /** Firebase hands the manifest's messaging service a new token. */
    protected fun newToken(token: String) {
        // Calls onNewToken directly on a service built by Robolectric, as Firebase would deliver a
        // token.
        Robolectric.buildService(AmionFirebaseMessagingService::class.java).create().get().onNewToken(token)
        // Settling lets work started by the callback finish before callers read the server state.
        AppHarness.settle(2000)
    }
}

@RunWith(RobolectricTestRunner::class)
class PushTokenTest : PushJobTest() {
    @Test fun `a new Firebase token is subscribed with the push API`() {
        newToken("fcm-1")

        // A set comparison fails on any extra or missing token key.
        assertEquals(setOf("fcm-1"), servers.state().pushSubs.keys)
    }
}

@RunWith(RobolectricTestRunner::class)
class PushTapTest : PushJobTest() {
    @Test fun `opening the app from a push reports the push as opened`() {
        // The package's launcher intent, with push extras added, stands for the intent a
        // notification tap delivers; target_uuid is the key the server's events are filed under.
        val tap = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .putExtra("destination_url", "https://app.example/inbox/conversations/7")
            .putExtra("type", "message")
            .putExtra("target_uuid", "push-7")
        // The cast is unchecked because the launcher class is only known by name at run time.
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(tap.component!!.className) as Class<Activity>, tap).setup()
        AppHarness.settle()

        val events = servers.state().pushEvents["push-7"].orEmpty()
        // path() gives a missing node whose text is empty when open_with is absent, so events
        // without the field never throw.
        assertTrue(events.toString(), events.any { it.path("open_with").asText() == "tap" })
    }
}

@RunWith(RobolectricTestRunner::class)
class NotificationsBlockedTest : PushJobTest() {
    @Test fun `blocking the app's notifications tells the push API`() {
        // A subscription has to exist first, so that the block state has a record to update.
        newToken("fcm-1")

        // The broadcast targets the receiver class explicitly and carries the system's
        // blocked-state extra set to true.
        context.sendBroadcast(
            Intent(NotificationManager.ACTION_APP_BLOCK_STATE_CHANGED)
                .setClass(context, NotificationChannelUpdateBroadcastReceiver::class.java)
                .putExtra(NotificationManager.EXTRA_BLOCKED_STATE, true),
        )
        AppHarness.settle()

        // getValue throws if fcm-1 was dropped rather than updated.
        assertEquals("disabled", servers.state().pushSubs.getValue("fcm-1").clientState)
    }
}

@RunWith(RobolectricTestRunner::class)
class ResubscribeOnUpdateTest : PushJobTest() {
    @Test fun `an app update subscribes the current Firebase token again`() {
        newToken("fcm-1")
        // The id the server gave the first subscription, compared again after the update.
        val before = servers.state().pushSubs.getValue("fcm-1").json.get("id")
        // Firebase still holds the same token once the new version runs
        firebaseHolds("fcm-1")

        // WorkManager schedules only in the app's main process, named after the package as on a device
        context.applicationInfo.processName = context.packageName
        // setPackage limits the package-replaced broadcast to this app's receivers.
        context.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(context.packageName))
        // Longer settle, because the re-subscription goes through WorkManager.
        AppHarness.settle(5000)

        assertEquals(setOf("fcm-1"), servers.state().pushSubs.keys)
        // Subscribed afresh, not left over from before the update
        assertNotEquals(before, servers.state().pushSubs.getValue("fcm-1").json.get("id"))
    }
}

@RunWith(RobolectricTestRunner::class)
class CategoriesFailureKeepsChannelsTest {
    @After fun tearDown() { stopKoin() }

    private val context = RuntimeEnvironment.getApplication()

    @Test fun `a failed categories fetch leaves the notification channels as they are`() {
        // channels() reads the ids afresh on each call, so snapshots and later reads can be
        // compared.
        val manager = context.getSystemService(NotificationManager::class.java)!!
        fun channels() = manager.notificationChannels.map { it.id }.toSet()
        // prepare runs on the servers first, so Firebase holds fcm-1 and notifications are allowed
        // when the app subscribes.
        SetUpTest.withSetUpApp(prepare = { servers ->
            servers.state().ads.clear()
            firebaseHolds("fcm-1")
            // The user allowed notifications
            shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        }) { servers, _ ->
            val names = servers.state().pushCategories.flatMap { it["categories"] }.map { it[1].asText() }
            // Each category entry's second element is taken as a channel id, and the wait ends
            // once every one exists.
            Windows.waitUntil("no channels for $names") { channels().containsAll(names) }
            val kept = channels()

            // Firebase moves to a new token, and the categories endpoint now fails
            firebaseHolds("fcm-2")
            // Appending an empty object to the categories array is what makes the endpoint fail;
            // the lock on state keeps the change from racing the server's reads.
            synchronized(servers.state()) { (servers.state().pushCategories as ArrayNode).addObject() }
            // Leaving Who's on and returning to it is the step after which the test waits for
            // fcm-2's subscription.
            Windows.click("My schedule")
            Windows.click("Who's on")
            Windows.waitUntil("fcm-2 was not subscribed") { "fcm-2" in servers.state().pushSubs }
            // The extra settle gives any category fetch time to finish before the channels are
            // compared.
            Windows.settle(3000)

            // The same ids show that the failed fetch neither removed nor added a channel.
            assertEquals(kept, channels())
        }
    }
}
