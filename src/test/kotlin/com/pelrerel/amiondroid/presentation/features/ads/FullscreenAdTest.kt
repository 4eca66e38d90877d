/*
 * Runs the set-up app with notifications granted and waits for Who's on to show Share. It then
 * checks that a WebView loaded the preview URL of the server's AMION_NATIVE ad. Clicking Like
 * twice must make the server's copy of the ad liked with 4 likes, then unliked with 3.
 */
package com.pelrerel.amiondroid.presentation.features.ads

import android.Manifest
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

    @Test fun `who's on shows the fullscreen ad, its likes reach the server`() {
        // The user allowed notifications, so Who's on goes on to its ad.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        SetUpTest.withSetUpApp { servers, activity ->
            Windows.waitFor("Share")
            // The ad is read from the server's live state, so later reads of it see the likes the
            // server records.
            val ad = servers.state().ads.first { it.path("channel").asText() == "AMION_NATIVE" }.path("content")
            val urls = AppHarness.webViews(activity).map { shadowOf(it).lastLoadedUrl }
            // The loaded URLs are the failure message, so a mismatch shows what was loaded
            // instead.
            assertEquals(urls.toString(), true, ad.path("preview").path("url").asText() in urls)

            // Polls the server's copy of the ad for up to 10 seconds, then checks both the liked
            // flag and the count.
            fun waitForLiked(liked: Boolean, count: Int) {
                Windows.waitUntil("the ad's like never became $liked", 10_000) { ad.path("userLiked").asBoolean() == liked }
                assertEquals(liked, ad.path("userLiked").asBoolean())
                assertEquals(count, ad.path("likesCount").asInt())
            }
            Windows.click("Like")
            // The count goes from 3 to 4 on the like and back to 3 on the unlike, so the ad starts
            // unliked with 3 likes.
            waitForLiked(true, 4)
            Windows.click("Like")
            waitForLiked(false, 3)
        }
    }
}
