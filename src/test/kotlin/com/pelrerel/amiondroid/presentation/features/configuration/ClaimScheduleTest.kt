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
 * My schedule, with no schedule claimed, prompts to claim one; the claim screen (ClaimScheduleFtueScreen)
 * saves the person picked as the login's own schedule on the server, and My schedule then shows it.
 */
@RunWith(RobolectricTestRunner::class)
class ClaimScheduleTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `a claimed schedule is saved and My schedule shows it`() {
        val servers = AppHarness.startServers()
        try {
            val activity = AppHarness.launch().get()
            SetUpTest.setUpPastExplainer(activity)
            val state = servers.state()
            Windows.click("My schedule")
            Windows.waitFor(activity.getString(R.string.my_schedule_empty_no_subscriptions_title))
            Windows.click(activity.getString(R.string.my_schedule_empty_no_subscriptions_cta))
            Windows.waitFor(activity.getString(R.string.no_department_selected))
            Windows.click(activity.getString(R.string.no_department_selected))
            Windows.click("Emergency Medicine")
            Windows.waitFor(state.me.name)
            Windows.click(state.me.name)
            Windows.waitFor("My schedule", 30000)
            Windows.settle(3000)

            assertEquals(listOf(state.me), state.schedules.filter { it.owner() }.map { it.staff() })
            val shift = state.shifts.first { it.staff() == state.me && !it.date().isBefore(state.today) }
            Windows.waitFor(shift.label())
        } finally {
            servers.stop()
        }
    }
}
