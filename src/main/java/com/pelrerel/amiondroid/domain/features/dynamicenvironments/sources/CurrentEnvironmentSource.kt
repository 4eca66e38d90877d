/*
 * Reads and saves the current Environment as one whole value, alongside one string of dynamic
 * environment segment keys kept beside it.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Environment

interface CurrentEnvironmentSource {
    val currentEnvironment: Environment
    val dynamicEnvironmentSegmentKeys: String

    fun saveCurrentEnvironment(environment: Environment)
    fun saveDynamicEnvironmentSegmentKeys(keys: String)
}
