package com.pelrerel.amiondroid.presentation.features.ads

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.presentation.features.configuration.SetUpTest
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
 * The fullscreen in-house ad, from the start: Who's on opens the GraphQL server's ad, whose like
 * and unlike reach the server.
 */
@RunWith(RobolectricTestRunner::class)
class FullscreenAdTest {
    @After fun tearDown() { stopKoin() }

    private fun webViews(v: View): List<WebView> = when (v) {
        is WebView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun `who's on shows the fullscreen ad, its likes reach the server`() {
        val servers = AppHarness.startServers()
        try {
            // The user allowed notifications, so Who's on goes on to its ad.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            val activity = AppHarness.launch().get()
            SetUpTest.setUpPastExplainer(activity)
            Windows.waitFor("Share")
            val ad = servers.state().ads.first { it.path("channel").asText() == "AMION_NATIVE" }.path("content")
            val urls = webViews(activity.window.decorView).map { shadowOf(it).lastLoadedUrl }
            assertEquals(urls.toString(), true, ad.path("preview").path("url").asText() in urls)

            fun waitForLiked(liked: Boolean, count: Int) {
                val end = System.currentTimeMillis() + 10_000
                while (ad.path("userLiked").asBoolean() != liked && System.currentTimeMillis() < end) Windows.settle(200)
                assertEquals(liked, ad.path("userLiked").asBoolean())
                assertEquals(count, ad.path("likesCount").asInt())
            }
            Windows.click("Like")
            waitForLiked(true, 4)
            Windows.click("Like")
            waitForLiked(false, 3)

        } finally {
            servers.stop()
        }
    }
}
