package com.pelrerel.amiondroid.presentation.features.schedule.myschedule

import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.presentation.features.schedule.ScheduleApp
import com.pelrerel.amiondroid.testing.AppHarness
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * My schedule lists the user's own shifts and the followed colleague's, day by day under the
 * calendar, and leaves out the shifts of colleagues nobody follows.
 */
@RunWith(RobolectricTestRunner::class)
class MyScheduleTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `my schedule shows my shifts and the followed one's under the calendar`() {
        val servers = AppHarness.startServers()
        try {
            val activity = ScheduleApp.start(servers)
            val state = servers.state()
            val followed = state.staff(2)
            val today = LocalDate.now()
            fun on(date: LocalDate) = state.shifts.filter { it.date() == date }

            Windows.click("My schedule")
            Windows.waitFor(followed.name)
            // The calendar opens first: its weekday header, Sunday first
            ScheduleApp.waitForOpenCalendar()
            var screen = Windows.text()
            assertTrue(screen, "S\nM\nT\nW\nT\nF\nS" in screen)
            // Every shift the followed colleague has today must be listed under the calendar.
            on(today).filter { it.staff() == followed }.forEach { assertTrue(screen, "${followed.name} ${it.label()}" in screen) }

            // With the calendar closed the days page; on the next day of my own shift both schedules show
            Windows.click("toggle calendar")
            // The number of days ahead to the user's own next shift, at most six. first() throws
            // if the user has none in the coming week.
            val days = (0L..6L).first { k -> on(today.plusDays(k)).any { it.staff() == state.me } }
            repeat(days.toInt()) { ScheduleApp.nextDay(activity) }
            Windows.settle()
            screen = Windows.text()
            val day = on(today.plusDays(days))
            assertTrue(screen, "${state.me.name} (You) ${day.first { it.staff() == state.me }.label()}" in screen)
            day.filter { it.staff() == followed }.forEach { assertTrue(screen, "${followed.name} ${it.label()}" in screen) }
            // Colleagues whose schedules are not followed must not appear on that day at all.
            day.filter { it.staff() != state.me && it.staff() != followed }.forEach { assertFalse(screen, it.staff().name in screen) }
        } finally {
            servers.stop()
        }
    }
}
