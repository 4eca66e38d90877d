package com.pelrerel.amiondroid.presentation.features.update

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.presentation.features.configuration.SetUpTest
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
        // Set before launch, so the config the app reads at start already asks for version 2.
        FirebaseRemoteConfig.TEMPLATE["amion_android_minimum_required_version"] = "2"
        FirebaseRemoteConfig.TEMPLATE["amion_android_minimum_recommended_version"] = "2"
        val context = RuntimeEnvironment.getApplication()
        val servers = AppHarness.startServers()
        try {
            AppHarness.launch()
            Windows.waitFor(context.getString(R.string.mandatory_update))
            // The sign-in button is not offered behind the update screen.
            assertFalse(Windows.text(), context.getString(R.string.login_sign_in) in Windows.text())
        } finally {
            servers.stop()
        }
    }
}

/**
 * The optional update that the developer drawer's switch makes the sign-in screen offer is asked once:
 * put off, it stays away while the signed-out user taps "sign in as". A class of its own, as Compose keeps
 * the first Koin scope it reads for the whole JVM.
 */
@RunWith(RobolectricTestRunner::class)
class OptionalUpdateTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `an optional update put off on the sign-in screen is not asked again`() {
        val servers = AppHarness.startServers()
        try {
            val activity = AppHarness.launch().get()
            // Lets the sign-in screen settle before the logo is tapped.
            Windows.settle(3000)
            // The developer drawer, unlocked by five taps by the logo, switches the optional update on
            repeat(5) { Windows.clickIconBefore(activity.getString(R.string.login_logo_description)) }
            Windows.click("Enable Optional Update")
            // The set-up ends on the tabs, where signing out starts.
            SetUpTest.setUpPastExplainer(activity)
            Windows.click("Settings")
            Windows.click("Sign out")
            Windows.waitFor("Confirm")
            Windows.click("Confirm")
            val update = activity.getString(R.string.app_update_available)
            Windows.waitFor(update)
            // Puts the update off.
            Windows.click(activity.getString(R.string.do_this_later))
            Windows.settle()
            assertFalse(Windows.text(), update in Windows.text())
            // Signs in as the signed-out user; the update must stay away after that too.
            Windows.click(activity.getString(R.string.sign_in_as_button, servers.state().me.first).uppercase())
            assertFalse(Windows.text(), update in Windows.text())
        } finally {
            servers.stop()
        }
    }
}
