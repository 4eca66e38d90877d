/*
 * Wraps one page of shifts of any BaseShift type with page counters.
 */
package com.pelrerel.amiondroid.domain.features.account.entities

data class BaseShiftsDataModel<T: BaseShift>(
    val currentPage: Int,
    val totalPages: Int,
    val shifts: List<T>
)
