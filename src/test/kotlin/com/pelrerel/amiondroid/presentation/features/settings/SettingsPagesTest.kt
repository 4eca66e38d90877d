package com.pelrerel.amiondroid.presentation.features.settings

import android.content.Intent
import com.pelrerel.amiondroid.presentation.MainActivity
import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.presentation.features.configuration.SetUpTest
import com.pelrerel.amiondroid.presentation.features.settings.community.SHARE_URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServers

/**
 * Settings, from the start, one page after the other: leaving settings (back arrow, system back)
 * returns to the tab it was opened from; the logins list shows the organisation login and opens
 * its followed schedules; the community rows share the app and rate it in the store; the legal
 * page opens its documents.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    /**
     * Koin is started once per Application; stopping it here lets the next test's Application
     * start it again instead of failing because Koin is already running.
     */
    @After fun tearDown() { stopKoin() }

    /**
     * Waits for "Customisation" so the next click lands on the settings page rather than on the
     * tabs it is leaving.
     */
    private fun openSettings() {
        Windows.click("Settings")
        Windows.waitFor("Customisation")
    }

    /** The tabs show again, settings gone. */
    private fun assertOnTabs() {
        Windows.waitFor("Who's on")
        val text = Windows.text()
        assertTrue(text, "My schedule" in text)
        assertFalse(text, "Customisation" in text)
    }

    @Test fun `settings pages open and close from the start`() {
        // noFullscreenAd goes to the set-up as its server adjustment, so no fullscreen ad covers
        // the tabs that these steps return to.
        SetUpTest.withSetUpApp(::noFullscreenAd) { _, activity ->

            // Leaving settings: the toolbar's back arrow, then the system back.
            openSettings()
            // The toolbar's back arrow has no text of its own; it is found as the icon placed just
            // before the "Settings" title.
            Windows.clickIconBefore("Settings")
            assertOnTabs()
            openSettings()
            (activity as MainActivity).onBackPressedDispatcher.onBackPressed()
            // The dispatcher call has no text to wait for, so the screen is settled before it is
            // checked.
            Windows.settle()
            assertOnTabs()

            // Manage logins: the organisation login is listed and opens its followed schedules.
            openSettings()
            // The logins list loads after the page opens; clicking the organisation before
            // "Current schedule" shows could miss it.
            Windows.waitFor("Current schedule")
            Windows.click("Riverside Health")
            Windows.waitFor("Follow other schedules")
            // The followed-schedules page keeps the organisation's name, so it is checked only
            // once that page is up.
            assertTrue(Windows.text(), "Riverside Health" in Windows.text())
            (activity as MainActivity).onBackPressedDispatcher.onBackPressed()
            Windows.waitFor("Customisation")

            // Community: share sends the app's link through a chooser; rating it well opens the store.
            val app = shadowOf(RuntimeEnvironment.getApplication())
            Windows.click("Share the app")
            // nextStartedActivity takes the oldest recorded start off the queue, so each read
            // returns a different intent.
            val chooser = app.nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, share.action)
            assertEquals(SHARE_URL, share.getStringExtra(Intent.EXTRA_TEXT))
            // The store intent is read only after "Love it" is chosen and "Rate the app" is tapped
            // a second time.
            Windows.click("Rate the app")
            Windows.waitFor("Love it")
            Windows.click("Love it")
            Windows.click("Rate the app")
            val store = app.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("market://details?id=" + activity.packageName, store.dataString)

            // Legal: the page lists the documents; one opens in the app's web view, under its title.
            Windows.waitFor("Customisation")
            Windows.click("Legal")
            Windows.waitFor("Terms of service")
            Windows.click("Privacy policy")
            Windows.waitFor("Privacy policy")
            // "Privacy policy" is both a list row and the document's title, so the list is shown
            // gone by the absence of "Terms of service".
            assertFalse(Windows.text(), "Terms of service" in Windows.text())
        }
    }

    companion object {
        /**
         * The stand-in ad server offers its fullscreen ad on every query, and Who's on asks on each
         * return (a real server stops offering it): these tests run as for a user with none.
         */
        fun noFullscreenAd(servers: StubServers) {
            // Only the ads on the "AMION_NATIVE" channel are dropped; ads on other channels stay
            // in the server's state.
            servers.state().ads.removeIf { it.path("channel").asText() == "AMION_NATIVE" }
        }
    }
}
