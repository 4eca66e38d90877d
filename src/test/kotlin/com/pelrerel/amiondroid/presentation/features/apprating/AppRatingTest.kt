package com.pelrerel.amiondroid.presentation.features.apprating

import android.Manifest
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

/**
 * The rating prompt, from the start: once the user has visited Who's on often enough (the install is
 * old and the remote switch is on), the tab opens the prompt; a happy rating sends the user to the
 * store, and the prompt is locked out for the next visits.
 */
@RunWith(RobolectricTestRunner::class)
class AppRatingTest {
    @After fun tearDown() { stopKoin() }

    /**
     * The prompt's heading. It is waited for while the prompt opens, and looked for again after
     * the lockout.
     */
    private val title = "How do you like the app?"

    @Test fun `who's on shows the rating prompt once and a happy rating opens the store`() {
        val servers = AppHarness.startServers()
        try {
            // No fullscreen ad: one would open over the tabs when Who's on resumes after a dialog.
            servers.state().ads.clear()
            // The user allowed notifications.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            val activity = AppHarness.launch().get()
            SetUpTest.setUp(activity)
            // The earlier visits to Who's on, as the tab counts them; the set-up ends on Who's on,
            // which opens the prompt past its explainer.
            val ratings = GlobalContext.get().get<AppRatingRepository>()
            ratings.whosOnVisitCount = WHOS_ON_VISIT_THRESHOLD
            Windows.waitFor("Got it")
            Windows.click("Got it")
            Windows.waitFor(title)
            Windows.click("Love it")
            Windows.click("Rate the app")
            // The last activity the app started, or null if none; a null fails on the action check
            // below.
            val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store?.action)
            // A store link for this app's own package.
            assertEquals("market://details?id=${activity.packageName}", store.dataString)

            // The prompt's lockout is stored: Who's on opens again without it.
            val lockout = Instant.parse(ratings.lockoutDate)
            // Any lockout ending more than 89 days from now passes; the stored date becomes the
            // failure message.
            assertTrue(lockout.toString(), lockout.isAfter(Instant.now().plus(89, ChronoUnit.DAYS)))
            // Leaving the tab and coming back makes Who's on open again, the visit where a prompt
            // would show.
            Windows.click("My schedule")
            Windows.click("Who's on")
            // Gives the prompt the time it would need, so its absence is not just a slow start.
            Windows.settle(3000)
            assertFalse(Windows.text(), title in Windows.text())
        } finally {
            servers.stop()
        }
    }
}
