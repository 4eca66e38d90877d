package com.pelrerel.amiondroid.presentation.features.ads

import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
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

    private fun webViews(v: View): List<WebView> = when (v) {
        is WebView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun `the inbox shows the headline ad`() {
        val servers = AppHarness.startServers()
        try {
            val activity = AppHarness.launch().get()
            SetUpTest.setUpPastExplainer(activity)
            Windows.click("Messages")
            Windows.waitFor("Compose message")
            Windows.settle(3000)
            val ad = servers.state().ads.first { it.path("channel").asText() == "AMION_NATIVE_HEADLINE" }
            val pages = webViews(activity.window.decorView).mapNotNull { web ->
                shadowOf(web).lastLoadData?.let { String(Base64.decode(it.data, Base64.DEFAULT)) }
            }
            assertTrue(pages.toString(), pages.any { ad.path("headline").asText() in it && ad.path("sponsoredDisclaimer").asText() in it })
        } finally {
            servers.stop()
        }
    }
}
