/*
 * Holds a start date and an optional end date, printed as one date or as a start..end range.
 */
package com.pelrerel.amiondroid.domain.features.whoison.entities

import java.time.LocalDate

data class DateRangeDataModel(
    val startDate: LocalDate,
    val endDate: LocalDate? = null
) {
    override fun toString(): String {
        // With no end date the text is just the start date's ISO form, so a single day prints with
        // no separator.
        return if (endDate != null) {
            "$startDate..$endDate"
        } else {
            startDate.toString()
        }
    }
}
