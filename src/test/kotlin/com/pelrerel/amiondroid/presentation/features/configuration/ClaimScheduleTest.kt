package com.pelrerel.amiondroid.presentation.features.configuration

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Settings' login opens its followed schedules, which offer to claim one; the claim screen
 * (ClaimScheduleFtueScreen) saves the person picked as the login's own schedule on the server, and the
 * followed schedules then list it as the user's own.
 */
@RunWith(RobolectricTestRunner::class)
class ClaimScheduleTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `a claimed schedule is saved and listed as the user's own`() {
        val servers = AppHarness.startServers()
        try {
            val activity = AppHarness.launch().get()
            SetUpTest.setUpPastExplainer(activity)
            val state = servers.state()
            Windows.click("Settings")
            Windows.waitFor(activity.getString(R.string.settings_current_schedule))
            Windows.click("Riverside Health")
            Windows.waitFor(activity.getString(R.string.schedules_claim_a_schedule_button))
            Windows.click(activity.getString(R.string.schedules_claim_a_schedule_button))
            Windows.waitFor(activity.getString(R.string.no_department_selected))
            Windows.click(activity.getString(R.string.no_department_selected))
            Windows.click("Emergency Medicine")
            Windows.waitFor(state.me.name)
            Windows.click(state.me.name)
            val end = System.currentTimeMillis() + 15000
            while (state.schedules.isEmpty() && System.currentTimeMillis() < end) Windows.settle(200)

            assertEquals(listOf(state.me), state.schedules.filter { it.owner() }.map { it.staff() })
            // Back on the login's followed schedules, which list the claim as the user's own
            Windows.waitFor(activity.getString(R.string.schedules_my_schedule))
            Windows.waitFor(state.me.name)
        } finally {
            servers.stop()
        }
    }
}
