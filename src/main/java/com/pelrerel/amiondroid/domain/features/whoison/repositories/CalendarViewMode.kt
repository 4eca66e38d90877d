/*
 * Lists the two calendar layouts: a week view and a month view.
 */
package com.pelrerel.amiondroid.domain.features.whoison.repositories

enum class CalendarViewMode {
    WEEK,
    MONTH
}
