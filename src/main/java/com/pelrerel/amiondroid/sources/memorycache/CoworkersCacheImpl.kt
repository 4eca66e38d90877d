/*
 * Stores coworker search results as lists of pages keyed by the query string, passing every read,
 * observation, write and clear to one PagingCache; being a Koin @Single, the instance is shared by
 * all callers.
 */
package com.pelrerel.amiondroid.sources.memorycache

import com.pelrerel.amiondroid.domain.Page
import com.pelrerel.amiondroid.domain.features.account.entities.StaffDataModel
import com.pelrerel.amiondroid.domain.features.account.sources.CoworkersCache
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
class CoworkersCacheImpl : CoworkersCache {
    private val cache = PagingCache<String, StaffDataModel>()

    override fun clear() {
        cache.clear()
    }

    override fun getCoworkers(query: String): List<Page<StaffDataModel>>? = cache.get(query)

    override fun observeCoworkers(query: String): Flow<List<Page<StaffDataModel>>> = cache.observe(query)

    override suspend fun putCoworkers(query: String, page: Page<StaffDataModel>) {
        cache.put(query, page)
    }
}
