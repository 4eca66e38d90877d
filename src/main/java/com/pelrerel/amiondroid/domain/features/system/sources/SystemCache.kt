/*
 * Holds the app-initialized and 24-hour clock flags, each written by a suspending call and
 * observed through a StateFlow.
 */
package com.pelrerel.amiondroid.domain.features.system.sources

import kotlinx.coroutines.flow.StateFlow

interface SystemCache {
    suspend fun applyAppInitialized(initialized: Boolean)
    fun observeAppInitialized(): StateFlow<Boolean?>

    suspend fun apply24hrFormatEnabled(is24hrFormat: Boolean)
    fun observe24hrFormatEnabled(): StateFlow<Boolean?>
}
