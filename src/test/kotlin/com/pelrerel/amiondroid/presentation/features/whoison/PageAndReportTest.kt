package com.pelrerel.amiondroid.presentation.features.whoison

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.presentation.features.schedule.ScheduleApp
import com.pelrerel.amiondroid.testing.AppHarness
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.State

/** A colleague's shift today in the first group (the app's first choice). */
private fun colleagueShift(state: State) =
    state.shifts.first { it.date() == LocalDate.now() && it.group().id() == 11L && it.staff() != state.me }

/** From a shift on who is on, the person's actions sheet pages them and reports an issue with the shift. */
@RunWith(RobolectricTestRunner::class)
class PageAndReportTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `a page and a reported issue reach the server`() {
        val servers = AppHarness.startServers()
        try {
            val activity = ScheduleApp.start(servers)
            val state = servers.state()
            val shift = colleagueShift(state)
            val colleague = shift.staff()

            ScheduleApp.click(activity, colleague.name)
            ScheduleApp.click(activity, "Page ")
            AppHarness.type(activity, "Message", "Please call the ED")
            // The send button is the toolbar's last icon button, after close; neither has a label.
            AppHarness.nodes(activity).last {
                it.config.contains(SemanticsActions.OnClick) && it.config.getOrNull(SemanticsProperties.Role) != null &&
                    it.config.getOrNull(SemanticsProperties.Text) == null && it.config.getOrNull(SemanticsProperties.ContentDescription) == null &&
                    it.children.isEmpty()
            }.config[SemanticsActions.OnClick].action!!.invoke()
            ScheduleApp.settle()
            assertEquals(1, state.pages.size)
            assertEquals(colleague.id, state.pages[0]["staff_id"].asLong())
            assertEquals("Please call the ED", state.pages[0]["message"].asText())

            ScheduleApp.click(activity, colleague.name)
            ScheduleApp.click(activity, "Report an issue")
            Windows.click("Wrong date")
            Windows.click("Report")
            assertEquals(1, state.supportRequests.size)
            val fields = state.supportRequests[0]["support_request"]["custom_fields"]
            assertEquals(shift.id(), fields["shift"].asLong())
            assertEquals("shift_date", fields["issue_type"].asText())
        } finally {
            servers.stop()
        }
    }
}

/** A report that fails to reach the server tells the user so. */
@RunWith(RobolectricTestRunner::class)
class ReportFailureTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `a failed report shows the error snackbar`() {
        val servers = AppHarness.startServers()
        try {
            val activity = ScheduleApp.start(servers)
            ScheduleApp.click(activity, colleagueShift(servers.state()).staff().name)
            ScheduleApp.click(activity, "Report an issue")
            Windows.click("Wrong date")
            // The servers go away, so the report's request fails.
            servers.stop()
            Windows.click("Report")
            Windows.waitFor("Something went wrong.", 10000)
        } finally {
            servers.stop()
        }
    }
}
