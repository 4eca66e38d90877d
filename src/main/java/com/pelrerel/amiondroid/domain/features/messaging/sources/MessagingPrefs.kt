/*
 * Exposes a feature lock override flag, its suspend setter and a settable timeout.
 */
package com.pelrerel.amiondroid.domain.features.messaging.sources

interface MessagingPrefs {
    val inFeatureLockOverride: Boolean
    var featureLockOverrideTimeout: Long
    suspend fun setInFeatureLockOverride(inFeatureLockOverride: Boolean)
}
