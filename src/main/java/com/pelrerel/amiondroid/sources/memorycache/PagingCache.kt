package com.pelrerel.amiondroid.sources.memorycache

import androidx.collection.LruCache
import com.pelrerel.amiondroid.domain.Page
import kotlinx.coroutines.flow.Flow

/**
 * Simple Cursor caching for paged data. Only keeps up to the given `cacheSize` of paged lists.
 * Defaults to 25 entries to limit on.
 */
internal class PagingCache<K : Any, V>(cacheSize: Int = 25) {
    /**
     * Beyond cacheSize keys, the least recently used key's pages are evicted.
     */
    private val caches = LruCache<K, ListCache<Page<V>>>(cacheSize)

    /**
     * Locking makes the get-or-create atomic, so two callers for one key share a single ListCache.
     */
    private fun getCache(key: K): ListCache<Page<V>> = synchronized(this) {
        caches[key]?: ListCache<Page<V>>().apply {
            if(caches[key] == null) caches.put(key, this)
        }
    }

    /**
     * Trimming to -1 evicts every entry, even when sizes are counted as zero.
     */
    fun clear() = caches.trimToSize(-1)

    operator fun get(key: K) = getCache(key).values

    fun observe(key: K) = getCache(key).observe()

    suspend fun put(key: K, page: Page<V>) = getCache(key).addValue(page)
}
