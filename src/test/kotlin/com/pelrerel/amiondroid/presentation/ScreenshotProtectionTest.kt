package com.pelrerel.amiondroid.presentation

import android.view.WindowManager
import com.pelrerel.amiondroid.presentation.features.configuration.SetUpTest
import com.pelrerel.amiondroid.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The app's housekeeping on navigation: the Messages tab, a secure screen, keeps the window out of
 * screenshots and recents; leaving it lifts that again.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenshotProtectionTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `secure screens protect the window from screenshots`() {
        val servers = AppHarness.startServers()
        try {
            val activity = AppHarness.launch().get()
            SetUpTest.setUp(activity)
            // Masks the flags down to FLAG_SECURE: 0 when it is clear, the flag's value when it is
            // set.
            fun secure() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE
            assertEquals(0, secure())
            Windows.click("Messages")
            assertEquals(WindowManager.LayoutParams.FLAG_SECURE, secure())
            // Leaving for Who's on must clear the flag again.
            Windows.click("Who's on")
            assertEquals(0, secure())
        } finally {
            servers.stop()
        }
    }
}
