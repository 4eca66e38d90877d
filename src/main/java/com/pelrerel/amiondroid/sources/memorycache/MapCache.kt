/*
 * Keeps an immutable map snapshot that is rebuilt on each add or remove and then emitted to a
 * shared flow. observe() gives a new subscriber the current snapshot first, then every later
 * snapshot. clear() only drops the snapshot and emits nothing.
 */
package com.pelrerel.amiondroid.sources.memorycache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onSubscription

/**
 * Simple Map caching solution with built in Flow support.
 */
internal class MapCache<K, V>(initialEntries: Map<K, V>? = null) {
    private val flow = MutableSharedFlow<Map<K, V>>()
    private var cache: Map<K, V>? = initialEntries

    val entries: Map<K, V>?
        get() = cache

    suspend fun addEntries(entries: Map<K, V>) {
        // Keys already present take the incoming values because the right-hand map wins in plus. A
        // null cache starts from an empty map.
        val newCache = (cache?: emptyMap()) + entries
        cache = newCache
        flow.emit(newCache)
    }

    suspend fun addEntry(key: K, value: V) =
        addEntries(mapOf(Pair(key, value)))

    fun clear() {
        // Observers keep the last emitted snapshot until the next add, because nothing is emitted
        // here.
        cache = null
    }

    // New subscribers first receive the current entries, if any
    fun observe(): Flow<Map<K, V>> =
        flow.onSubscription { cache?.let { emit(it) } }

    suspend fun removeKey(key: K) {
        // With no cache, either never filled or cleared, removing is a no-op and emits nothing.
        val newCache = cache?: return
        val mutableCache = newCache.toMutableMap()
        mutableCache.remove(key)
        val entries = mutableCache.toMap()
        cache = entries
        flow.emit(entries)
    }

    suspend fun removeKeys(keys: Set<K>) {
        val newCache = cache?: return
        val mutableCache = newCache.toMutableMap()
        mutableCache.keys.removeAll(keys.toList())
        val entries = mutableCache.toMap()
        cache = entries
        flow.emit(entries)
    }
}
