package com.pelrerel.amiondroid.presentation.features.update

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * When the remote config requires a newer version than the installed one, the start shows the
 * forced-update screen instead of signing in.
 */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `a required version above the installed one forces the update screen`() {
        // Both keys must be set before launch, because the version check runs at start.
        FirebaseRemoteConfig.TEMPLATE["amion_android_minimum_required_version"] = "2"
        FirebaseRemoteConfig.TEMPLATE["amion_android_minimum_recommended_version"] = "2"
        val context = RuntimeEnvironment.getApplication()
        val servers = AppHarness.startServers()
        try {
            // Launching without signing in first shows what the start screen is before any login.
            AppHarness.launch()
            Windows.waitFor(context.getString(R.string.mandatory_update))
            // Checking that sign-in is absent shows the update screen replaced it rather than
            // appearing above it.
            assertFalse(Windows.text(), context.getString(R.string.login_sign_in) in Windows.text())
        } finally {
            // Stopping in finally means a failed wait does not leave the servers running into the
            // next test.
            servers.stop()
        }
    }
}
