package com.pelrerel.amiondroid.presentation.features.apprating

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.pelrerel.amiondroid.domain.features.rateapp.repositories.AppRatingRepository
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.WHOS_ON_VISIT_THRESHOLD
import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.presentation.features.configuration.SetUpTest
import com.pelrerel.amiondroid.testing.AppHarness
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

private const val title = "How do you like the app?"

/** Launches the app, sets it up and lets Who's on open the rating prompt. */
private fun openPrompt(): Activity {
    // The user allowed notifications.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    val activity = AppHarness.launch().get()
    SetUpTest.setUp(activity)
    // The earlier visits to Who's on, as the tab counts them; the set-up ends on Who's on,
    // which opens the prompt past its explainer.
    GlobalContext.get().get<AppRatingRepository>().whosOnVisitCount = WHOS_ON_VISIT_THRESHOLD
    Windows.waitFor("Got it")
    Windows.click("Got it")
    Windows.waitFor(title)
    return activity
}

/**
 * The rating prompt, from the start: once the user has visited Who's on often enough (the install is
 * old and the remote switch is on), the tab opens the prompt; a happy rating sends the user to the
 * store, and the prompt is locked out for the next visits.
 */
@RunWith(RobolectricTestRunner::class)
class AppRatingTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `who's on shows the rating prompt once and a happy rating opens the store`() {
        val servers = AppHarness.startServers()
        try {
            // No fullscreen ad: one would open over the tabs when Who's on resumes after a dialog.
            servers.state().ads.clear()
            val activity = openPrompt()
            val ratings = GlobalContext.get().get<AppRatingRepository>()
            Windows.click("Love it")
            Windows.click("Rate the app")
            val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store?.action)
            assertEquals("market://details?id=${activity.packageName}", store.dataString)

            // The prompt's lockout is stored: Who's on opens again without it.
            val lockout = Instant.parse(ratings.lockoutDate)
            assertTrue(lockout.toString(), lockout.isAfter(Instant.now().plus(89, ChronoUnit.DAYS)))
            Windows.click("My schedule")
            Windows.click("Who's on")
            Windows.settle(3000)
            assertFalse(Windows.text(), title in Windows.text())
        } finally {
            servers.stop()
        }
    }
}

/** A low rating's feedback button opens the support email, once the email's details are looked up. */
@RunWith(RobolectricTestRunner::class)
class AppRatingFeedbackTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `a low rating's feedback opens the support email`() {
        val servers = AppHarness.startServers()
        try {
            servers.state().ads.clear()
            openPrompt()
            Windows.click("Frustrating")
            Windows.click("Send feedback")
            val app = shadowOf(RuntimeEnvironment.getApplication())
            Windows.waitUntil("no activity started", 5000) { app.peekNextStartedActivity() != null }
            val email = app.nextStartedActivity
            assertEquals(Intent.ACTION_SENDTO, email.action)
            assertEquals("mailto:", email.dataString)
            assertEquals(listOf("support@example.com"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)?.toList())
        } finally {
            servers.stop()
        }
    }
}
