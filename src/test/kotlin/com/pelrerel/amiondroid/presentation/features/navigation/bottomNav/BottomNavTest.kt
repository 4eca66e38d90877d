/*
 * Checks that the bottom tab last chosen survives a restart. The app is set up on started servers,
 * the tab is switched from "Who's on" to "My schedule", the first activity is torn down and a
 * second launch must open with "My schedule" selected.
 */
package com.pelrerel.amiondroid.presentation.features.navigation.bottomNav

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.presentation.Windows.label
import com.pelrerel.amiondroid.presentation.features.configuration.SetUpTest
import com.pelrerel.amiondroid.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The bottom navigation remembers the tab last chosen: the next start opens on it.
 */
@RunWith(RobolectricTestRunner::class)
class BottomNavTest {
    @After fun tearDown() { stopKoin() }

    /**
     * Labels of every node whose Selected property is true; comparing with a one-item list also
     * fails when no tab or two tabs are marked.
     */
    private fun selectedTab() = Windows.nodes()
        .filter { it.config.getOrNull(SemanticsProperties.Selected) == true }
        .map { it.label() }

    @Test fun `the next start opens on the tab last chosen`() {
        val servers = AppHarness.startServers()
        try {
            val first = AppHarness.launch()
            SetUpTest.setUp(first.get())
            assertEquals(listOf("Who's on"), selectedTab())
            Windows.click("My schedule")
            assertEquals(listOf("My schedule"), selectedTab())
            // Pause, stop and destroy end the first activity, so the second launch can only take
            // the tab from what was saved.
            first.pause().stop().destroy()

            AppHarness.launch()
            // No set-up runs on the second launch; the longer settle gives it time to reach its
            // first screen before the selection is read.
            Windows.settle(4000)
            assertEquals(listOf("My schedule"), selectedTab())
        } finally {
            // In finally, so a failed assertion still stops the servers.
            servers.stop()
        }
    }
}
