/*
 * Holds two app-wide flags as state flows that start at null, meaning not yet set. Apply methods
 * push a value, and observe methods return those same flows so collectors see the latest value at
 * once.
 */
package com.pelrerel.amiondroid.sources.memorycache

import com.pelrerel.amiondroid.domain.features.system.sources.SystemCache
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.annotation.Single

@Single
class SystemCacheImpl : SystemCache {
  /**
   * A StateFlow ignores an emit equal to its current value, so repeating a setting wakes no
   * collector.
   */
  private val is24hrFormatEnabled = MutableStateFlow<Boolean?>(null)
  private val isAppInitialized = MutableStateFlow<Boolean?>(null)

  override suspend fun apply24hrFormatEnabled(is24hrFormat: Boolean) {
    is24hrFormatEnabled.emit(is24hrFormat)
  }

  override suspend fun applyAppInitialized(initialized: Boolean) {
    isAppInitialized.emit(initialized)
  }

  override fun observe24hrFormatEnabled(): StateFlow<Boolean?> {
    return is24hrFormatEnabled
  }

  override fun observeAppInitialized(): StateFlow<Boolean?> {
    return isAppInitialized
  }
}
