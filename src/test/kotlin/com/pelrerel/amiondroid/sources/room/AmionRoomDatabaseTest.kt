/*
 * Opens a fresh in-memory AmionRoomDatabase for each test and seeds it with two staff rows. Each
 * test inserts rows that should match and rows that should not, then asserts that only the
 * matching ids come back along with their related staff and colour. Queries that return a Flow are
 * read once with first() inside runBlocking, and the others are called directly on the test
 * thread. The helper builders fill every column with fixed values, so each test sets only the
 * fields its query filters on.
 */
package com.pelrerel.amiondroid.sources.room

import android.app.Application
import androidx.room.Room
import com.pelrerel.amiondroid.sources.room.entity.AccountSelectionsEntity
import com.pelrerel.amiondroid.sources.room.entity.ColorEntity
import com.pelrerel.amiondroid.sources.room.entity.FollowedShiftDayEntity
import com.pelrerel.amiondroid.sources.room.entity.FollowedShiftEntity
import com.pelrerel.amiondroid.sources.room.entity.ShiftEntity
import com.pelrerel.amiondroid.sources.room.entity.StaffEntity
import java.time.LocalDate
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The DAOs on an in-memory AmionRoomDatabase: the queries and relations that who-is-on, my
 * schedule, schedule colours and the schedule switcher read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmionRoomDatabaseTest {
    /**
     * Assigned anew in setUp before every test, so no rows carry over from one test to the next.
     */
    private lateinit var db: AmionRoomDatabase

    private val day = LocalDate.of(2024, 3, 5)

    @Before
    fun setUp() {
        // allowMainThreadQueries lets the blocking DAO calls run on the test thread, which Room
        // would otherwise refuse.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AmionRoomDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        // Staff 1 and 2 exist before any shift refers to them, so the staff relations below
        // resolve through staffId.
        db.staffDao().insertAll(listOf(staff(1, "Ada Lovelace"), staff(2, "Alan Turing")))
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun whoIsOnReadsTheGroupsShiftsOfOneDayWithTheirStaff() {
        // Shift 100 matches both group and day; 101 has the right group on the next day; 102 has
        // the right day in group 11.
        db.shiftDao().insertAll(
            listOf(
                shift(100, groupId = 10, date = day, staffId = 1),
                shift(101, groupId = 10, date = day.plusDays(1), staffId = 2),
                shift(102, groupId = 11, date = day, staffId = 2),
            ),
        )

        // The day goes in as its ISO string.
        val shifts = db.shiftDao().getShiftsForDate(10, day.toString())

        assertEquals(listOf(100L), shifts.map { it.shift.shiftId })
        assertEquals("Ada Lovelace", shifts.single().staff.name)
        // startAt comes back with its -05:00 offset, so it equals the value that was stored.
        assertEquals(OffsetDateTime.parse("2024-03-05T07:00-05:00"), shifts.single().shift.startAt)
    }

    @Test
    fun myScheduleStreamsTheLoginsFollowedShiftsInRangeWithStaffAndColour() = runBlocking {
        // This is the only colour row, and the assertion below expects its stored value on the
        // followed shift of "general".
        db.colorDao().insert(ColorEntity(1, 0xFF00FF, "general"))
        // Shift 200 is in range for "general"; 201 falls ten days later, past the upper bound; 202
        // belongs to another login.
        db.followedShiftDao().insertAll(
            listOf(
                followedShift(200, login = "general", date = day, staffId = 1),
                followedShift(201, login = "general", date = day.plusDays(10), staffId = 1),
                followedShift(202, login = "other", date = day, staffId = 2),
            ),
        )

        // The bounds are UTC timestamps: shift 200 starts at 08:00Z on the first day and falls
        // inside them.
        val shifts = db.followedShiftDao()
            .streamShifts("general", "2024-03-05T00:00:00Z", "2024-03-06T23:59:59Z")
            .first()

        assertEquals(listOf(200L), shifts.map { it.followedShift.shiftId })
        assertEquals("Ada Lovelace", shifts.single().staff.name)
        assertEquals(0xFF00FF, shifts.single().color?.value)
    }

    @Test
    fun followedShiftDaysCarryTheShiftsOfTheirDate() = runBlocking {
        // Two day rows on consecutive days; only the first gets a followed shift.
        db.followedShiftDayDao().insertAll(
            listOf(FollowedShiftDayEntity(date = day, loginUsername = "general"), FollowedShiftDayEntity(date = day.plusDays(1), loginUsername = "general")),
        )
        db.followedShiftDao().insertAll(listOf(followedShift(200, login = "general", date = day, staffId = 2)))

        // streamShiftDays takes no login, only a range that covers both day rows.
        val days = db.followedShiftDayDao().streamShiftDays("2024-03-01", "2024-03-31").first()
        // The lower bound is the second day, so the first day's row is left out and only the
        // second is reported as cached.
        val cached = db.followedShiftDayDao().getCachedShiftDays("general", "2024-03-06", "2024-03-31")

        // A day with no shifts is still listed, with an empty shift list.
        assertEquals(mapOf(day to listOf(200L), day.plusDays(1) to emptyList<Long>()), days.associate { d -> d.date.date to d.shifts.map { it.followedShift.shiftId } })
        // This test inserts no colour, so the shift's colour relation is null.
        assertNull(days.first { it.date.date == day }.shifts.single().color)
        assertEquals(listOf(day.plusDays(1)), cached)
    }

    @Test
    fun aRepeatedScheduleSelectionReplacesTheOldRowAndOnlyTheNewestFiveAreListed() {
        val dao = db.accountSelectionsDao()
        (1L..6L).forEach { dao.insert(AccountSelectionsEntity(loginUsername = "general", departmentUsername = "er", groupId = it)) }
        dao.insert(AccountSelectionsEntity(loginUsername = "general", departmentUsername = "er", groupId = 1))

        val selections = dao.getAccountSelections().orEmpty()

        // Group 1 comes first as the newest and appears only once, so the repeat replaced its old
        // row; group 2 is sixth and is cut from the list of five.
        assertEquals(listOf(1L, 6L, 5L, 4L, 3L), selections.map { it.groupId })
        // The stream is not limited to five: six rows remain, one for each distinct group.
        assertEquals(6, runBlocking { dao.streamAccountSelections().first() }.size)
    }

    private fun staff(id: Long, name: String) =
        StaffEntity(id, name, "$id@example.org", "", "", "Staff", "uuid-$id", "user$id", "", "", true)

    /**
     * Start and end use the date with a -05:00 offset, giving a day shift from 07:00 to 19:00 at
     * that offset.
     */
    private fun shift(id: Long, groupId: Long, date: LocalDate, staffId: Long) = ShiftEntity(
        shiftId = id, shiftName = "Day", loginUsername = "general", departmentUsername = "er", groupId = groupId,
        timezone = "America/New_York", date = date, startAt = OffsetDateTime.parse("${date}T07:00-05:00"),
        endAt = OffsetDateTime.parse("${date}T19:00-05:00"), canPage = true, notes = "", staffId = staffId,
        separatorText = null, separatorColor = null, position = 0, departmentName = "ER", groupName = "Attendings",
        groupType = "staff",
    )

    /**
     * All followed shifts share group 10 and UTC times from 08:00 to 20:00, so login, date and
     * staff are what tell them apart.
     */
    private fun followedShift(id: Long, login: String, date: LocalDate, staffId: Long) = FollowedShiftEntity(
        shiftId = id, shiftName = "Night", loginUsername = login, departmentUsername = "er", departmentName = "ER",
        groupId = 10, date = date, startAt = OffsetDateTime.parse("${date}T08:00Z"), endAt = OffsetDateTime.parse("${date}T20:00Z"),
        canPage = false, notes = "", staffId = staffId, groupName = "Attendings", timezone = "UTC", groupType = "staff",
    )
}
