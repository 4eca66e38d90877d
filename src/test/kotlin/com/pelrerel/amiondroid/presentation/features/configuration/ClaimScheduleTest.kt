package com.pelrerel.amiondroid.presentation.features.configuration

import android.app.Activity
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.Windows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** From the tabs, My schedule's prompt opens the claim screen, which lists Emergency Medicine's staff with [name]. */
private fun openClaimScreen(activity: Activity, name: String) {
    Windows.click("My schedule")
    Windows.waitFor(activity.getString(R.string.my_schedule_empty_no_subscriptions_title))
    Windows.click(activity.getString(R.string.my_schedule_empty_no_subscriptions_cta))
    Windows.waitFor(activity.getString(R.string.no_department_selected))
    Windows.click(activity.getString(R.string.no_department_selected))
    Windows.click("Emergency Medicine")
    Windows.waitFor(name)
}

/**
 * My schedule, with no schedule claimed, prompts to claim one; the claim screen (ClaimScheduleFtueScreen)
 * saves the person picked as the login's own schedule on the server, and My schedule then no longer prompts.
 */
@RunWith(RobolectricTestRunner::class)
class ClaimScheduleTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `a schedule claimed from My schedule's prompt is saved`() {
        SetUpTest.withSetUpApp { servers, activity ->
            val state = servers.state()
            openClaimScreen(activity, state.me.name)
            Windows.click(state.me.name)
            Windows.waitUntil("no schedule claimed", 15000) { state.schedules.isNotEmpty() }
            assertEquals(listOf(state.me), state.schedules.filter { it.owner() }.map { it.staff() })

            // Back on My schedule, which no longer prompts for a claim
            Windows.settle(3000)
            val prompt = activity.getString(R.string.my_schedule_empty_no_subscriptions_title)
            assertFalse(Windows.text(), prompt in Windows.text())
        }
    }
}

/**
 * A claim the server refuses (the login is gone from the server when the schedule is picked) leaves
 * the claim screen up, where picking the schedule again, once the login is back, claims it.
 */
@RunWith(RobolectricTestRunner::class)
class ClaimScheduleFailureTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `a refused claim stays on the claim screen`() {
        SetUpTest.withSetUpApp { servers, activity ->
            val state = servers.state()
            openClaimScreen(activity, state.me.name)
            val login = synchronized(state) { state.logins.remove("riverside")!! }
            Windows.click(state.me.name)
            Windows.settle(3000)
            assertTrue(state.schedules.isEmpty())
            val text = Windows.text()
            assertTrue(text, state.me.name in text)
            assertFalse(text, activity.getString(R.string.my_schedule_empty_no_subscriptions_title) in text)

            synchronized(state) { state.logins["riverside"] = login }
            Windows.click(state.me.name)
            Windows.waitUntil("no schedule claimed", 15000) { state.schedules.isNotEmpty() }
            assertEquals(listOf(state.me), state.schedules.filter { it.owner() }.map { it.staff() })
        }
    }
}
