/*
 * Fixed set of five shift menu actions; reordering the entries changes their ordinal values.
 */
package com.pelrerel.amiondroid.domain.features.account.entities

enum class ShiftMenuOption {
    MESSAGE,
    PAGE,
    CALL,
    FOLLOW_SCHEDULE,
    REPORT_ISSUE,
}
