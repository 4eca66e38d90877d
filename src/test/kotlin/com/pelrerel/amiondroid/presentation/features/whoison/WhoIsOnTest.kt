/*
 * Starts the schedule app against the test servers and reads the who-is-on screen as text,
 * comparing it with what the server state holds. The first test checks the chosen group's shifts
 * for today and for the next day, and checks that the other group's staff are absent. The second
 * runs under a zone east of UTC and checks that confirming the date picker keeps the shown date.
 * Both build the expected date label in the same way, from a LocalDate and the default locale.
 */
package com.pelrerel.amiondroid.presentation.features.whoison

import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.presentation.features.schedule.ScheduleApp
import com.pelrerel.amiondroid.testing.AppHarness
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WhoIsOnTest {
    /**
     * Each app start needs a fresh Koin context, so the context is stopped after each test.
     */
    @After fun tearDown() { stopKoin() }

    @Test fun `who is on lists the chosen group's shifts of the day and moves with the date`() {
        // The servers are started before the app and stopped in finally, so a failed assertion
        // still shuts them down.
        val servers = AppHarness.startServers()
        try {
            // Emergency Medicine, Residents
            val activity = ScheduleApp.start(servers, department = 0, group = 1)
            val state = servers.state()
            // Expected names come from the server state, so the test keeps passing when the shift
            // data changes.
            fun names(date: LocalDate, group: Long) =
                state.shifts.filter { it.date() == date && it.group().id() == group }.map { it.staff().name }
            // The expected header text; for example, Tuesday 5 March in an English locale gives
            // "Tue, March 5".
            fun label(date: LocalDate) = date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()) + ", " +
                date.month.getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + date.dayOfMonth

            val today = LocalDate.now()
            var screen = AppHarness.screen(activity)
            assertTrue(screen, "Emergency Medicine • Residents" in screen && label(today) in screen)
            // The test expects the chosen group to show the shifts with group id 12.
            names(today, 12).forEach { assertTrue(it, it in screen) }
            // Every staff member of group id 11 must be absent, whether or not they have a shift
            // today.
            state.staff.filter { it.group.id() == 11L }.forEach { assertFalse(it.name, it.name in screen) }

            // After moving one day on, the screen is read again, and both the label and the names
            // must follow.
            ScheduleApp.nextDay(activity)
            screen = AppHarness.screen(activity)
            assertTrue(screen, label(today.plusDays(1)) in screen)
            names(today.plusDays(1), 12).forEach { assertTrue(it, it in screen) }
        } finally {
            servers.stop()
        }
    }
}

/**
 * Who is on's date picker on a device east of UTC: confirmed as it opens, it keeps the date shown.
 * A class of its own, as each start of the app needs its own JVM.
 */
@RunWith(RobolectricTestRunner::class)
class WhoIsOnDatePickerTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `the date picker keeps the shown date east of UTC`() {
        // The JVM-wide default is saved here and restored in finally, so later tests in the same
        // JVM do not run in Berlin time.
        val zone = TimeZone.getDefault()
        // Berlin is ahead of UTC, so local midnight falls on the previous UTC date; a picker that
        // converts through UTC would show yesterday, and the assertion at the end checks for
        // exactly that.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        // The servers and the app start after the zone change, so both run under the Berlin zone.
        val servers = AppHarness.startServers()
        try {
            val activity = ScheduleApp.start(servers)
            fun label(date: LocalDate) = date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()) + ", " +
                date.month.getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + date.dayOfMonth

            // Taken after the zone change, so this is the Berlin date.
            val today = LocalDate.now()
            // Clicking the date label opens the picker.
            ScheduleApp.click(activity, label(today))
            Windows.waitFor("Select date")
            // Confirming the picker as it opens keeps the date it opened on
            Windows.click("OK")
            ScheduleApp.settle()
            val screen = AppHarness.screen(activity)
            assertTrue(screen, label(today) in screen)
            // Rules out the one-day-back shift that a conversion through UTC would cause.
            assertFalse(screen, label(today.minusDays(1)) in screen)
        } finally {
            servers.stop()
            TimeZone.setDefault(zone)
        }
    }
}
