/*
 * Holds the minimum required and minimum optional version thresholds for update checks.
 */
package com.pelrerel.amiondroid.domain.features.forceupdate.entities

data class RemoteConfigVersions(
    val minRequiredVersion: Long,
    val minOptionalVersion: Long,
)
