package com.pelrerel.amiondroid.presentation.features.schedule.compareschedule

import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.presentation.features.schedule.ScheduleApp
import com.pelrerel.amiondroid.testing.AppHarness
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Compare, from a colleague's actions sheet on who is on, shows the colleague's shifts and the user's own. */
@RunWith(RobolectricTestRunner::class)
class CompareScheduleTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `compare shows both people's shifts`() {
        val servers = AppHarness.startServers()
        try {
            val activity = ScheduleApp.start(servers)
            val state = servers.state()
            // The device's local date, compared with the dates of the server's shifts.
            val today = LocalDate.now()
            fun on(date: LocalDate) = state.shifts.filter { it.date() == date }
            // A colleague on shift today in the first group, one whose schedule is not followed where the rota has one
            // (the stand-in's rota starts from the organisation's today, a day behind UTC's for six hours a day)
            val shift = on(today).filter { it.group().id() == 11L && it.staff() != state.me }
                .let { shifts -> shifts.firstOrNull { it.staff() != state.staff(2) } ?: shifts.first() }
            val colleague = shift.staff()

            // Tapping the colleague on who-is-on opens their actions sheet, where Compare sits.
            ScheduleApp.click(activity, colleague.name)
            Windows.click("Compare")
            // The colleague's name shows on who is on already: wait for the compare screen's own title and calendar
            Windows.waitFor("Compare with ${colleague.first}")
            ScheduleApp.waitForOpenCalendar()
            var screen = Windows.text()
            assertTrue(screen, "Compare with ${colleague.first}" in screen)
            // Each shift is shown as the person's name followed by the shift's label.
            assertTrue(screen, "${colleague.name} ${shift.label()}" in screen)

            // Closing the calendar lets the day pager page.
            Windows.click("toggle calendar")
            // The number of days ahead to the user's own next shift, at most six. first() throws
            // if the user has no shift in the coming week.
            val days = (0L..6L).first { k -> on(today.plusDays(k)).any { it.staff() == state.me } }
            // One page per day, so the pager lands on that shift's day.
            repeat(days.toInt()) { ScheduleApp.nextDay(activity) }
            Windows.settle()
            screen = Windows.text()
            assertTrue(screen, "${state.me.name} (You) ${on(today.plusDays(days)).first { it.staff() == state.me }.label()}" in screen)
        } finally {
            servers.stop()
        }
    }
}
