/*
 * Starts the signed-in schedule app through ScheduleApp, opens the Classic tab and checks two
 * things: the login's name on screen and the URL the first WebView last loaded.
 */
package com.pelrerel.amiondroid.presentation.features.schedule

import com.pelrerel.amiondroid.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Classic tab opens the login's classic web schedule under the login's name. */
@RunWith(RobolectricTestRunner::class)
class ClassicTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `the classic tab loads the login's classic schedule`() {
        val servers = AppHarness.startServers()
        try {
            val activity = ScheduleApp.start(servers)
            ScheduleApp.click(activity, "Classic")
            val screen = AppHarness.screen(activity)
            // The whole screen text is the assertion message, so a failure shows what was on
            // screen instead.
            assertTrue(screen, "Riverside Health" in screen)
            // With no WebView the error carries the screen text; lastLoadedUrl comes from
            // Robolectric's WebView shadow.
            val url = shadowOf(AppHarness.webViews(activity).firstOrNull() ?: throw AssertionError(screen)).lastLoadedUrl
            // Only the suffix is checked, so the host in front of it may vary.
            assertTrue(url, url.endsWith("/cgi-bin/ocs?Lo=riverside"))
        } finally {
            servers.stop()
        }
    }
}
