/*
 * Checks that ShiftRepositoryImpl.buildShiftsRangeRequests asks the shift store which days it
 * already holds and turns only the remaining days of the span into request ranges. Every other
 * source is a fake that neither test sets an answer on, and the range and date helpers are the
 * real ones, so the store's answer alone decides the result. Each test checks both the ranges
 * returned and the single store query the repository sent.
 */
package com.pelrerel.amiondroid.repositories

import com.pelrerel.amiondroid.domain.features.account.sources.AccountSource
import com.pelrerel.amiondroid.domain.features.schedule.compareschedule.sources.CompareShiftCache
import com.pelrerel.amiondroid.domain.features.whoison.entities.DateRangeDataModel
import com.pelrerel.amiondroid.domain.features.whoison.sources.FollowedShiftRoom
import com.pelrerel.amiondroid.domain.features.whoison.sources.ShiftRoom
import com.pelrerel.amiondroid.domain.features.whoison.sources.ShiftSource
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import com.pelrerel.amiondroid.repositories.features.account.ShiftRepositoryImpl
import com.pelrerel.amiondroid.repositories.utils.RangeBuilderHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

/** Only the days the shift store lacks are asked of the server, each run of days as one range. */
class ShiftRepositoryImplTest {
    /**
     * Days of one fixed month, so each test can name days by number.
     */
    private fun march(day: Int) = LocalDate.of(2025, 3, day)

    /**
     * Only the shift store changes between tests; the grouping under test is the repository's own,
     * working through the real RangeBuilderHelper.
     */
    private fun repository(shiftRoom: Fake<ShiftRoom>) = ShiftRepositoryImpl(
        shiftRoom.instance, fake<FollowedShiftRoom>().instance, fake<ShiftSource>().instance, RangeBuilderHelper(),
        fake<AccountSource>().instance, fake<CompareShiftCache>().instance, DateTimeHelper(),
    )

    @Test
    fun `cached days are left out of the requests`() = runBlocking {
        // Days 2 and 3 are cached, which splits the span of days 1 to 5 into day 1 alone and days
        // 4 to 5.
        val shiftRoom = fake<ShiftRoom>("getCachedShiftDates" to { listOf(march(2), march(3)) })

        val requests = repository(shiftRoom).buildShiftsRangeRequests(7, march(1), march(5))

        // A lone day becomes a one-date DateRangeDataModel, and a run of days becomes a start and
        // end pair.
        assertEquals(listOf(DateRangeDataModel(march(1)), DateRangeDataModel(march(4), march(5))), requests)
        // The store is asked once, with the group id as a Long and both ends of the span as ISO
        // date strings.
        assertEquals(listOf(listOf(7L, "2025-03-01", "2025-03-05")), shiftRoom.callsOf("getCachedShiftDates"))
    }

    @Test
    fun `a single cached day needs no request`() = runBlocking {
        val shiftRoom = fake<ShiftRoom>("getCachedShiftDates" to { listOf(march(2)) })

        // A null end makes the span the start day alone, as the store query below shows; that day
        // is cached, so no range is left.
        assertEquals(emptyList<DateRangeDataModel>(), repository(shiftRoom).buildShiftsRangeRequests(7, march(2), null))
        assertEquals(listOf(listOf(7L, "2025-03-02", "2025-03-02")), shiftRoom.callsOf("getCachedShiftDates"))
    }
}
