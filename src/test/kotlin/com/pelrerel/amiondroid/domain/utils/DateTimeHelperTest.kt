/*
 * Checks DateTimeHelper's range and overnight rules, how DateRangeDataModel prints itself, and the
 * first-name and initials helpers on staff names. Ranges start on the last day of January so they
 * cross into February. Shifts come from one builder that varies only their start and end times.
 */
package com.pelrerel.amiondroid.domain.utils

import com.pelrerel.amiondroid.domain.features.account.entities.ShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.StaffDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.getFirstName
import com.pelrerel.amiondroid.domain.features.account.entities.getNameInitials
import com.pelrerel.amiondroid.domain.features.whoison.entities.DateRangeDataModel
import java.time.LocalDate
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The date and shift rules the schedules are drawn and fetched with.
 */
class DateTimeHelperTest {

    private val helper = DateTimeHelper()
    /**
     * January 31, so a range of two more days crosses the month end into February 2.
     */
    private val day = LocalDate.of(2024, 1, 31)

    @Test
    fun `a range holds both of its ends and is sent as start dot dot end`() {
        assertEquals(
            listOf(day, day.plusDays(1), day.plusDays(2)),
            helper.getDatesWithinRange(day, day.plusDays(2)),
        )
        // A range whose start and end are the same day still holds that one day.
        assertEquals(listOf(day), helper.getDatesWithinRange(day, day))
        // A range prints as start..end in ISO dates; a single date prints alone.
        assertEquals("2024-01-31..2024-02-02", DateRangeDataModel(day, day.plusDays(2)).toString())
        assertEquals("2024-01-31", DateRangeDataModel(day).toString())
    }

    @Test
    fun `a shift is overnight when it ends on another day than its date`() {
        val start = OffsetDateTime.parse("2024-01-31T20:00:00Z")
        // 20:00 on the 31st plus 12 hours ends on February 1, so that shift is overnight; 08:00 to
        // 20:00 on the 31st is not.
        assertTrue(helper.isOvernight(shift(start, start.plusHours(12))))
        assertFalse(helper.isOvernight(shift(start.minusHours(12), start)))
    }

    @Test
    fun `a staff name gives its first name and up to two initials`() {
        assertEquals("Ann", "Ann Lee Park".getFirstName())
        // Initials come from the first two words only, so "Park" adds nothing; a null name gives
        // an empty first name.
        assertEquals("AL", "Ann Lee Park".getNameInitials())
        assertEquals("", null.getFirstName())
    }

    /**
     * Every shift is dated January 31 in UTC, so only startAt and endAt differ between the cases.
     */
    private fun shift(startAt: OffsetDateTime, endAt: OffsetDateTime) = ShiftDataModel(
        loginUsername = "login", departmentUsername = "dept", shiftName = "Night", shiftId = 1,
        groupId = 1, timezone = "UTC", date = day, startAt = startAt, endAt = endAt,
        canPage = false, staff = StaffDataModel(
            id = 1, name = "Ann Lee", email = "", pager = "", phone = "", staffType = "", userUuid = "",
            userName = "ann", canMessage = false,
        ),
        notes = "", departmentName = "Dept", groupName = "Group", groupType = "",
        position = 0, separatorColor = null, separatorText = null,
    )
}
