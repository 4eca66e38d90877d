/*
 * Declares coworker storage with page counters, a shared flow for observers, and calls to read,
 * replace, append and clear the stored coworkers.
 */
package com.pelrerel.amiondroid.domain.features.account.sources

import com.pelrerel.amiondroid.domain.features.account.entities.StaffsDataModel
import kotlinx.coroutines.flow.SharedFlow

/**
 * The data source for coworkers.
 * Manages the cache.
 */
interface StaffCache {
    val currentPage: Int
    val totalPages: Int
    fun observeCoworkers(): SharedFlow<StaffsDataModel?>
    fun getCoworkers(): StaffsDataModel?
    fun setCoworkers(coworkers: StaffsDataModel)
    fun addCoworkers(staffs: StaffsDataModel)
    fun clearCoworkers()
}
