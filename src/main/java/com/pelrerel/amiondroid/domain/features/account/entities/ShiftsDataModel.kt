/*
 * One page of shifts, with the current page number and total pages.
 */
package com.pelrerel.amiondroid.domain.features.account.entities

data class ShiftsDataModel(
    val currentPage: Int,
    val totalPages: Int,
    val shifts: List<ShiftDataModel>,
)
