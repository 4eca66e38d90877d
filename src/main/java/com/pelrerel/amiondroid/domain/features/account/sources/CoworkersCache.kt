/*
 * Declares a cache of coworker pages keyed by query string. It can be read once through
 * getCoworkers, which may return null, or as a Flow through observeCoworkers.
 */
package com.pelrerel.amiondroid.domain.features.account.sources

import com.pelrerel.amiondroid.domain.Page
import com.pelrerel.amiondroid.domain.features.account.entities.StaffDataModel
import kotlinx.coroutines.flow.Flow

interface CoworkersCache {
    suspend fun putCoworkers(query: String, page: Page<StaffDataModel>): Unit
    fun observeCoworkers(query: String): Flow<List<Page<StaffDataModel>>>
    fun getCoworkers(query: String): List<Page<StaffDataModel>>?
    fun clear()
}
