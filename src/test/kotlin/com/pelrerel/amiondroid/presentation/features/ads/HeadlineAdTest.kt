/*
 * Opens the Messages tab of the set-up app and checks that a WebView was loaded with HTML holding
 * both the headline and the sponsored disclaimer of the server's AMION_NATIVE_HEADLINE ad.
 */
package com.pelrerel.amiondroid.presentation.features.ads

import android.util.Base64
import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.presentation.features.configuration.SetUpTest
import com.pelrerel.amiondroid.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The headline in-house ad, from the start: the Messages inbox heads its list with the GraphQL server's headline ad. */
@RunWith(RobolectricTestRunner::class)
class HeadlineAdTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `the inbox shows the headline ad`() {
        SetUpTest.withSetUpApp { servers, activity ->
            Windows.click("Messages")
            Windows.waitFor("Compose message")
            // Extra time after the inbox appears, for the headline ad's page to be loaded.
            Windows.settle(3000)
            val ad = servers.state().ads.first { it.path("channel").asText() == "AMION_NATIVE_HEADLINE" }
            // Pages loaded as data are held Base64-encoded, so each is decoded before searching;
            // WebViews that loaded no data are skipped.
            val pages = AppHarness.webViews(activity).mapNotNull { web ->
                shadowOf(web).lastLoadData?.let { String(Base64.decode(it.data, Base64.DEFAULT)) }
            }
            // Both texts must be in the same page; the decoded pages form the failure message.
            assertTrue(pages.toString(), pages.any { ad.path("headline").asText() in it && ad.path("sponsoredDisclaimer").asText() in it })
        }
    }
}
