/*
 * Holds an in-memory list and emits the whole new list after each add or remove; clear only sets
 * the cache to null without emitting, so observers keep the last list.
 */
package com.pelrerel.amiondroid.sources.memorycache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onSubscription

// A null cache means nothing has been cached yet; observe() only replays the cache
// to new collectors when it is non-null.
@Suppress("GenericName")
class ListCache<T>(initialValues: List<T>? = null) {
    private var cache: List<T>? = initialValues
    /**
     * With no replay or buffer, emit suspends until every current collector has taken the list.
     */
    private val flow = MutableSharedFlow<List<T>>()
    val values: List<T>?
        get() = cache

    fun clear() {
        cache = null
    }

    suspend fun addValue(value: T) {
        val newList = (cache ?: emptyList()) + value
        cache = newList
        flow.emit(newList)
    }

    /**
     * New values go in front: a cached [c] plus [a, b] becomes [a, b, c], whereas addValue
     * appends.
     */
    suspend fun addValues(values: List<T>) {
        val newList = values + (cache ?: emptyList())
        cache = newList
        flow.emit(newList)
    }

    /**
     * List minus drops only the first equal element; while the cache is null nothing is removed or
     * emitted.
     */
    suspend fun removeValue(value: T) {
        cache?.let { cache ->
            val newList = cache - value
            this.cache = newList
            flow.emit(newList)
        }
    }

    /**
     * An empty set still emits a copy of the unchanged list.
     */
    suspend fun removeValues(values: Set<T>) {
        cache?.let { cache ->
            val newList = if (values.isEmpty()) {
                cache.toList()
            } else {
                cache.filter { it !in values }
            }
            this.cache = newList
            flow.emit(newList)
        }
    }

    fun observe(): Flow<List<T>> = flow.onSubscription { cache?.let { emit(it) } }
}
