package com.pelrerel.amiondroid.presentation.features.configuration

import android.app.Activity
import androidx.activity.ComponentActivity
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.presentation.Windows.label
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * From the tabs, Settings' login opens its followed schedules, then "follow other schedules" lists
 * Emergency Medicine's staff, where [name] is ticked.
 */
private fun tickOnFollowScreen(activity: Activity, name: String) {
    Windows.click("Settings")
    Windows.waitFor(activity.getString(R.string.settings_current_schedule))
    Windows.click("Riverside Health")
    Windows.waitFor(activity.getString(R.string.schedules_follow_other_button))
    Windows.click(activity.getString(R.string.schedules_follow_other_button))
    Windows.waitFor(activity.getString(R.string.no_department_selected))
    Windows.click(activity.getString(R.string.no_department_selected))
    Windows.click("Emergency Medicine")
    Windows.waitFor(name)
    Windows.click(name)
}

/**
 * Following colleagues, from both places that offer it: Settings' login opens its followed schedules,
 * whose "follow other schedules" (FollowSchedulesScreen, offered while none is followed) follows the
 * colleagues ticked; Who's on's toolbar opens the staff directory (StaffDirectoryScreen) of the set-up
 * department, where a colleague's actions follow their schedule. The server then holds each as a
 * subscription of the login.
 */
@RunWith(RobolectricTestRunner::class)
class FollowColleaguesTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `following colleagues from the follow screen and the staff directory adds their subscriptions`() {
        // Who's on checks for an in-house ad each time it is resumed (WhoIsOnWrapper); the ad, which
        // would cover it on the return from Settings, is no part of this job.
        SetUpTest.withSetUpApp({ it.state().ads.clear() }) { servers, activity ->
            val state = servers.state()
            fun followed() = state.schedules.map { it.login().username to it.staff() to it.owner() }
            fun waitForSubscriptions(count: Int) =
                Windows.waitUntil("fewer than $count schedules followed", 15000) { state.schedules.size >= count }

            val other = state.staff(3)
            tickOnFollowScreen(activity, other.name)
            Windows.click(activity.resources.getQuantityString(R.plurals.follow_schedules_ftue_follow_count, 1, 1))
            waitForSubscriptions(1)
            assertEquals(listOf("riverside" to other to false), followed())

            // Back out of the followed schedules and Settings to the tabs
            repeat(4) {
                if (Windows.nodes().none { activity.getString(R.string.who_is_on_bottom_nav_title) in it.label() }) {
                    (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
                    Windows.settle(1500)
                }
            }
            val colleague = state.staff(2)
            Windows.click(activity.getString(R.string.who_is_on_bottom_nav_title))
            Windows.waitFor(activity.getString(R.string.search_menu_title))
            Windows.click(activity.getString(R.string.search_menu_title))
            Windows.waitFor(colleague.name)
            Windows.click(colleague.name)
            Windows.click(activity.getString(R.string.user_action_follow_schedule_title))
            waitForSubscriptions(2)
            assertEquals(listOf("riverside" to other to false, "riverside" to colleague to false), followed())

            // The colleague opened from Search again is known as followed, as on Who's on
            Windows.click(colleague.name)
            Windows.waitFor(activity.getString(R.string.user_action_unfollow_schedule_title))
        }
    }
}

/**
 * A follow the server refuses (the login is gone from the server when Add is tapped) leaves the
 * follow screen up with the colleague still ticked, so Add, tapped again once the login is back,
 * follows them.
 */
@RunWith(RobolectricTestRunner::class)
class FollowColleaguesFailureTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `a refused follow keeps the follow screen and its selection`() {
        SetUpTest.withSetUpApp({ it.state().ads.clear() }) { servers, activity ->
            val state = servers.state()
            val other = state.staff(3)
            val add = activity.resources.getQuantityString(R.plurals.follow_schedules_ftue_follow_count, 1, 1)
            tickOnFollowScreen(activity, other.name)
            val login = synchronized(state) { state.logins.remove("riverside")!! }
            Windows.click(add)
            Windows.settle(2000)
            assertTrue(state.schedules.isEmpty())
            Windows.waitFor(add, 5000)

            synchronized(state) { state.logins["riverside"] = login }
            Windows.click(add)
            Windows.waitUntil("the colleague never followed", 15000) { state.schedules.isNotEmpty() }
            assertEquals(listOf(other), state.schedules.map { it.staff() })
        }
    }
}
