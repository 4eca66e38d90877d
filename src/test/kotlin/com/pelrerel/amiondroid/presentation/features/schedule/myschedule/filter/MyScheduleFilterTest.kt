/*
 * Drives My schedule's filter: once the followed colleague (staff 2) shows, the filter opens, that
 * colleague's entry is clicked and Back closes it. The check needs the Filter button still on
 * screen, proving the list is back, and the colleague's name gone from it.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.myschedule.filter

import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.presentation.features.schedule.ScheduleApp
import com.pelrerel.amiondroid.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Unticking a followed schedule in My schedule's filter hides that colleague's shifts. */
@RunWith(RobolectricTestRunner::class)
class MyScheduleFilterTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `the filter hides a followed schedule's shifts`() {
        val servers = AppHarness.startServers()
        try {
            val activity = ScheduleApp.start(servers)
            val followed = servers.state().staff(2)
            Windows.click("My schedule")
            // Seeing the name before filtering makes its absence at the end meaningful.
            Windows.waitFor(followed.name)
            // The filter shows once the followed schedules have loaded
            Windows.waitFor("Filter")

            Windows.click("Filter")
            // The colleague's schedule starts ticked, so this click unticks it.
            Windows.click(followed.name)
            // Back closes the filter; the settle lets the list redraw before its text is read.
            activity.onBackPressed()
            Windows.settle()
            val screen = Windows.text()
            assertTrue(screen, "Filter" in screen)
            assertFalse(screen, followed.name in screen)
        } finally {
            // In finally, so a failed assertion still stops the servers.
            servers.stop()
        }
    }
}
