package com.pelrerel.amiondroid.presentation.features.doxwebview

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.presentation.features.configuration.SetUpTest
import com.pelrerel.amiondroid.presentation.features.settings.FAQ_URL
import com.pelrerel.amiondroid.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The help page, from the start: settings' "Help center" opens the in-app web page on the help URL;
 * its mail, phone and outside links leave the app for the mail app, the dialer and the browser.
 */
@RunWith(RobolectricTestRunner::class)
class HelpPageTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `settings' help center opens the help page and its links leave the app`() {
        SetUpTest.withSetUpApp { _, activity ->
            val web = openHelpPage(activity)
            // The URL the web view was last asked to load.
            assertEquals(FAQ_URL, shadowOf(web).lastLoadedUrl)

            // A link tapped on the page reaches the web view's client as the WebView hands it over.
            val app = shadowOf(RuntimeEnvironment.getApplication())
            fun tap(url: String): Intent {
                // The String overload of shouldOverrideUrlLoading is deprecated but is the one
                // called here. True means the client handled the link and the web view does not
                // load it itself.
                @Suppress("DEPRECATION")
                assertEquals(true, shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, url))
                // A null means the tap started no activity.
                return app.nextStartedActivity ?: throw AssertionError("$url started nothing")
            }
            // mailto becomes a SENDTO, tel a DIAL and an outside https link a VIEW, each carrying
            // the link unchanged.
            tap("mailto:help@support.example").let {
                assertEquals(Intent.ACTION_SENDTO, it.action)
                assertEquals("mailto:help@support.example", it.dataString)
            }
            tap("tel:5551234").let {
                assertEquals(Intent.ACTION_DIAL, it.action)
                assertEquals("tel:5551234", it.dataString)
            }
            tap("https://elsewhere.example/page").let {
                assertEquals(Intent.ACTION_VIEW, it.action)
                assertEquals("https://elsewhere.example/page", it.dataString)
            }
        }
    }
}

/**
 * The help page's loading bar while the page loads: it stands at the share of the page the WebView
 * reports loaded. A class of its own, as each start of the app needs its own JVM.
 */
@RunWith(RobolectricTestRunner::class)
class HelpPageLoadingTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `the help page's loading bar shows how far the page has loaded`() {
        SetUpTest.withSetUpApp { _, activity ->
            val web = openHelpPage(activity)

            // The WebView reports the page 40% loaded to its chrome client.
            web.webChromeClient!!.onProgressChanged(web, 40)
            Windows.settle(1000)
            val bars = Windows.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) }
            // A report of 40 out of 100 becomes 0.4 on a 0..1 range, and exactly one progress bar
            // is on screen.
            assertEquals(listOf(0.4f to 0f..1f), bars.map { it.current to it.range })
        }
    }
}

/** Opens settings' "Help center" and returns the web view that shows the page. */
private fun openHelpPage(activity: Activity): WebView {
    Windows.click("Settings")
    Windows.waitFor("Help center")
    Windows.click("Help center")
    // Gives the web view time to be created and attached before it is looked up.
    Windows.settle(2000)
    // With no web view, the failure message is the screen's text.
    return AppHarness.webViews(activity).firstOrNull() ?: throw AssertionError(Windows.text())
}
