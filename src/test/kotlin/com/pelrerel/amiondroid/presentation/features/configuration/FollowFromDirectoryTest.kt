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
 * Who's on's toolbar opens the staff directory (StaffDirectoryScreen) of the set-up department; a
 * colleague's actions there follow their schedule, which the server then holds as a subscription.
 */
@RunWith(RobolectricTestRunner::class)
class FollowFromDirectoryTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `following a colleague from the staff directory adds the subscription`() {
        val servers = AppHarness.startServers()
        try {
            val activity = AppHarness.launch().get()
            SetUpTest.setUpPastExplainer(activity)
            val state = servers.state()
            val colleague = state.staff(2)
            Windows.click(activity.getString(R.string.who_is_on_bottom_nav_title))
            Windows.waitFor(activity.getString(R.string.search_menu_title))
            Windows.click(activity.getString(R.string.search_menu_title))
            Windows.waitFor(colleague.name)
            Windows.click(colleague.name)
            Windows.click(activity.getString(R.string.user_action_follow_schedule_title))
            val end = System.currentTimeMillis() + 15000
            while (state.schedules.isEmpty() && System.currentTimeMillis() < end) Windows.settle(200)

            assertEquals(listOf("riverside" to colleague), state.schedules.map { it.login().username to it.staff() })
            assertEquals(false, state.schedules.single().owner())
        } finally {
            servers.stop()
        }
    }
}
