/*
 * Keeps pages of staff search results in memory, keyed by the pair of username and query, and
 * hands storage, lookup and observation to a single PagingCache. Every method builds a fresh key
 * from its arguments.
 */
package com.pelrerel.amiondroid.sources.memorycache

import com.pelrerel.amiondroid.domain.Page
import com.pelrerel.amiondroid.domain.features.account.entities.StaffDataModel
import com.pelrerel.amiondroid.domain.features.account.sources.StaffSearchCache
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
class StaffSearchCacheImpl : StaffSearchCache {
  /**
   * Data-class equality lets a newly built key with the same username and query reach the entry
   * stored earlier.
   */
  data class CacheKey(val username: String, val query: String)

  private val cache = PagingCache<CacheKey, StaffDataModel>()

  override fun clearStaff() {
    cache.clear()
  }

  override fun getStaff(username: String, query: String): List<Page<StaffDataModel>>? {
    return cache[CacheKey(username, query)]
  }

  override fun observeStaff(
    username: String,
    query: String
  ): Flow<List<Page<StaffDataModel>>> {
    return cache.observe(
      key = CacheKey(username, query)
    )
  }

  override suspend fun putStaff(username: String, query: String, page: Page<StaffDataModel>) {
    cache.put(
      key = CacheKey(username, query),
      page = page
    )
  }
}
