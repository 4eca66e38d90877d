/*
 * Declares suspending calls that fetch the list of dynamic environments and the key for one
 * environment by its id.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DynamicEnvironment

interface DynamicEnvironmentsApiRepository {
    suspend fun getDynamicEnvironments(): List<DynamicEnvironment>
    suspend fun getDynamicEnvironmentKey(id: Int): String
}
