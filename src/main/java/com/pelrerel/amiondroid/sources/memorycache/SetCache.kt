/*
 * Holds one set in memory and broadcasts each new version through a shared flow. Every add or
 * remove builds a new set, stores it, then emits it. observe replays the current set to each new
 * subscriber before later emissions, and clear resets to null without emitting anything.
 */
package com.pelrerel.amiondroid.sources.memorycache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onSubscription

class SetCache<E>(initialValues: Set<E>? = null) {

  private val flow = MutableSharedFlow<Set<E>>()
  private var cache: Set<E>? = initialValues

  suspend fun addValue(value: E) {
    val values = cache.orEmpty()
    val updated = values + value
    cache = updated
    flow.emit(updated)
  }

  suspend fun addValues(values: Set<E>) {
    val cached = cache.orEmpty()
    val updated = cached + values
    cache = updated
    flow.emit(updated)
  }

  fun clear() {
    cache = null
  }

  fun getValues(): Set<E>? {
    return cache
  }

  fun observe(): Flow<Set<E>> {
    return flow.onSubscription {
      cache?.let { emit(it) }
    }
  }

  /**
   * A null cache makes removal return without emitting, whereas addValue treats null as an empty
   * set and always emits.
   */
  suspend fun removeValue(value: E) {
    val values = cache ?: return
    val updated = values - value
    cache = updated
    flow.emit(updated)
  }

  suspend fun removeValues(values: Set<E>) {
    val cached = cache ?: return
    val updated = cached - values
    cache = updated
    flow.emit(updated)
  }
}
