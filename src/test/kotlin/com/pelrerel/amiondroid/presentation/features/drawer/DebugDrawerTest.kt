package com.pelrerel.amiondroid.presentation.features.drawer

import androidx.activity.ComponentActivity
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.sources.rest.HostUrlFactory
import com.pelrerel.amiondroid.testing.AppHarness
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

/**
 * The developer tools from the sign-in screen: five taps on the hidden target by the logo unlock
 * the debug drawer; from it, the per-endpoint host editor and the environment switcher change where
 * the app's requests go.
 */
@RunWith(RobolectricTestRunner::class)
class DebugDrawerTest {
    @After fun tearDown() { stopKoin() }

    private val context = RuntimeEnvironment.getApplication()
    private val unlocked = "Debug drawer unlocked!"

    /**
     * Reads the factory at each call, so the URL reflects the hosts as they stand at that moment.
     */
    private fun url(endpoint: DoxEndpoint) = GlobalContext.get().get<HostUrlFactory>().getUrl(endpoint)

    @Test fun `taps unlock the drawer, whose host editor and environment switcher move the requests`() {
        val servers = AppHarness.startServers()
        try {
            val activity = AppHarness.launch().get() as ComponentActivity
            Windows.settle(3000)
            val logo = context.getString(R.string.login_logo_description)
            // Four taps must leave the drawer locked; only the fifth unlocks it and shows the
            // message.
            repeat(4) { Windows.clickIconBefore(logo) }
            assertFalse(Windows.text(), unlocked in Windows.text())
            Windows.clickIconBefore(logo)
            assertTrue(Windows.text(), unlocked in Windows.text())

            // The drawer's environment row opens the switcher; its edit button the host editor.
            Windows.click("Current Environment")
            // The switcher lists the environments by name.
            Windows.waitFor("amstel")
            // The icon just after the current-environment label is its edit button.
            Windows.clickIconAfter(context.getString(R.string.current))
            // The icon after the host's label opens that one host for editing.
            Windows.clickIconAfter(context.getString(R.string.host_amion))
            Windows.typeInLastField("https://amion-app.custom.example")
            Windows.click(context.getString(R.string.save))
            // A save takes effect at once; the factory returns the custom host with no restart.
            assertEquals("https://amion-app.custom.example", url(DoxEndpoint.AMION))
            assertTrue(Windows.text(), "https://amion-app.custom.example" in Windows.text())

            // Back on the switcher, applying another environment drops the custom hosts for its own.
            activity.onBackPressedDispatcher.onBackPressed()
            Windows.waitFor("amstel")
            Windows.click("amstel")
            // The apply button shows its label in upper case.
            Windows.click(context.getString(R.string.environment_apply_changes).uppercase())
            // Applying an environment replaces the custom host with the environment's own, for
            // every endpoint.
            assertEquals("https://amion-app.amstel.qa.example", url(DoxEndpoint.AMION))
            assertEquals("https://pelrerel.amstel.qa.example", url(DoxEndpoint.PELREREL))
        } finally {
            servers.stop()
        }
    }
}
