/*
 * Declares the suspending contract for loading dynamic environments: the full list, or one
 * environment's data model by Int id, which may be null.
 */
package com.pelrerel.amiondroid.sources.rest

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DynamicEnvironment
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DynamicEnvironmentDataModel

interface DynamicEnvironmentsSource {
    suspend fun getEnvironments(): List<DynamicEnvironment>
    suspend fun getEnvironment(id: Int): DynamicEnvironmentDataModel?
}
