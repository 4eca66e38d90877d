/*
 * Declares a cache of staff search pages keyed by both username and query. putStaff adds one page,
 * while reads return the list of pages, and that list may be null when read directly.
 */
package com.pelrerel.amiondroid.domain.features.account.sources

import com.pelrerel.amiondroid.domain.Page
import com.pelrerel.amiondroid.domain.features.account.entities.StaffDataModel
import kotlinx.coroutines.flow.Flow

interface StaffSearchCache {
    suspend fun putStaff(username: String, query: String, page: Page<StaffDataModel>): Unit
    fun observeStaff(username: String, query: String): Flow<List<Page<StaffDataModel>>>
    fun getStaff(username: String, query: String): List<Page<StaffDataModel>>?
    fun clearStaff()
}
