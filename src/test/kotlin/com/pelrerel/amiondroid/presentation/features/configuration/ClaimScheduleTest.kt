package com.pelrerel.amiondroid.presentation.features.configuration

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.Windows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * My schedule, with no schedule claimed, prompts to claim one; the claim screen (ClaimScheduleFtueScreen)
 * saves the person picked as the login's own schedule on the server, and My schedule then no longer prompts.
 */
@RunWith(RobolectricTestRunner::class)
class ClaimScheduleTest {
    /**
     * Koin's context is global to the test JVM, so it is stopped after each test and the next
     * launch can start its own.
     */
    @After fun tearDown() { stopKoin() }

    @Test fun `a schedule claimed from My schedule's prompt is saved`() {
        SetUpTest.withSetUpApp { servers, activity ->
            val state = servers.state()
            Windows.click("My schedule")
            Windows.waitFor(activity.getString(R.string.my_schedule_empty_no_subscriptions_title))
            Windows.click(activity.getString(R.string.my_schedule_empty_no_subscriptions_cta))
            Windows.waitFor(activity.getString(R.string.no_department_selected))
            Windows.click(activity.getString(R.string.no_department_selected))
            Windows.click("Emergency Medicine")
            Windows.waitFor(state.me.name)
            Windows.click(state.me.name)
            // The claim reaches the stub server's state after the click returns, so wait up to 15
            // s for it before reading.
            Windows.waitUntil("no schedule claimed", 15000) { state.schedules.isNotEmpty() }
            // Exactly one owned schedule, and it is the login's own person.
            assertEquals(listOf(state.me), state.schedules.filter { it.owner() }.map { it.staff() })

            // Back on My schedule, which no longer prompts for a claim
            Windows.settle(3000)
            val prompt = activity.getString(R.string.my_schedule_empty_no_subscriptions_title)
            // The screen's text is the failure message, so a failure shows what was on screen.
            assertFalse(Windows.text(), prompt in Windows.text())
        }
    }
}
