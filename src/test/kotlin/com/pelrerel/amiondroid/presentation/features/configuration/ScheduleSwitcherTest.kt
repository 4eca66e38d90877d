package com.pelrerel.amiondroid.presentation.features.configuration

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.Windows
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Who's on's title opens the schedule switcher (ScheduleSwitcherScreen); another group picked there
 * becomes the schedule that Who's on shows.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleSwitcherTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `a group switched to is the one who is on shows`() {
        // Who's on checks for an in-house ad each time it is resumed (WhoIsOnWrapper); the ad, which
        // would cover it on the return from the switcher, is no part of this job.
        SetUpTest.withSetUpApp({ it.state().ads.clear() }) { _, activity ->
            Windows.click(activity.getString(R.string.who_is_on_bottom_nav_title))
            // The title reads "department • group"; the set-up picked Emergency Medicine and
            // Attendings.
            Windows.waitFor("Emergency Medicine • Attendings")
            Windows.click("Emergency Medicine • Attendings")
            Windows.waitFor(activity.getString(R.string.schedule_selector_current))
            Windows.click(activity.getString(R.string.schedule_selector_group))
            Windows.waitFor("Residents")
            Windows.click("Residents")
            // After a pick the switcher stays open, back on its current-schedule view.
            Windows.waitFor(activity.getString(R.string.schedule_selector_current))
            // Closing it returns to Who's on, whose title must now name the new group.
            Windows.click(activity.getString(R.string.cd_close))
            Windows.waitFor("Emergency Medicine • Residents")
        }
    }
}
