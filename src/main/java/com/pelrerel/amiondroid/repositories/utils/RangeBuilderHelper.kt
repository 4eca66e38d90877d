package com.pelrerel.amiondroid.repositories.utils

import com.pelrerel.amiondroid.domain.features.whoison.entities.DateRangeDataModel
import org.koin.core.annotation.Single
import java.time.LocalDate

/**
 * Turns the days still to fetch into request ranges: each run of consecutive days becomes one
 * range, and a day on its own a range with no end date.
 */
@Single
class RangeBuilderHelper {
    /**
     * Example: days 1, 2, 3 and 5 give (1, 3) and (5, no end). No dates give an empty list. A
     * repeated day ends the current run, so it shows up in two ranges.
     */
    fun buildRanges(dates: Iterable<LocalDate>): List<DateRangeDataModel> {
        val ranges = mutableListOf<DateRangeDataModel>()
        var start: LocalDate? = null
        var end: LocalDate? = null
        for (date in dates.sorted()) {
            if (start != null && end?.plusDays(1) == date) {
                end = date
                continue
            }
            if (start != null) ranges.add(DateRangeDataModel(start, end.takeIf { it != start }))
            start = date
            end = date
        }
        // The loop only adds a run when the next one starts, so the last run is added here.
        if (start != null) ranges.add(DateRangeDataModel(start, end.takeIf { it != start }))
        return ranges
    }
}
