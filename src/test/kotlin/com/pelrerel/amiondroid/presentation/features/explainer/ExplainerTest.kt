/*
 * Checks that Who's on's explainer shows only once. A first launch is set up and the explainer
 * dismissed. That activity is then taken down, and a second launch on the same stub servers must
 * reach the tabs without showing it.
 */
package com.pelrerel.amiondroid.presentation.features.explainer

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
 * A tab's feature explainer shows on the first visit after the set-up, and once dismissed stays
 * away at the next start.
 */
@RunWith(RobolectricTestRunner::class)
class ExplainerTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `the who's on explainer shows once`() {
        val explainer = RuntimeEnvironment.getApplication().getString(R.string.whos_on_explainer_ftue_description)
        val servers = AppHarness.startServers()
        try {
            val first = AppHarness.launch()
            SetUpTest.setUp(first.get())
            Windows.waitFor(explainer)
            Windows.click("Got it")
            assertFalse(Windows.text(), explainer in Windows.text())
            // The first activity goes through pause, stop and destroy before the relaunch, so
            // anything that keeps the explainer away must come from its dismissal.
            first.pause().stop().destroy()

            AppHarness.launch()
            Windows.waitFor("My schedule")
            // Waiting after My schedule appears gives a late explainer time to show, so its
            // absence is not just a matter of timing.
            Windows.settle(3000)
            assertFalse(Windows.text(), explainer in Windows.text())
        } finally {
            servers.stop()
        }
    }
}
