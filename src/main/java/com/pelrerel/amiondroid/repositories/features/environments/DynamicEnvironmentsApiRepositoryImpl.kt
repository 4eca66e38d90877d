/*
 * Reads dynamic environments through the REST-backed DynamicEnvironmentsSource and passes them on,
 * registered as a Koin singleton.
 */
package com.pelrerel.amiondroid.repositories.features.environments

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DynamicEnvironment
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.DynamicEnvironmentsApiRepository
import com.pelrerel.amiondroid.sources.rest.DynamicEnvironmentsSource
import org.koin.core.annotation.Single

@Single
class DynamicEnvironmentsApiRepositoryImpl(
    private val dynamicEnvironmentsSource: DynamicEnvironmentsSource,
) : DynamicEnvironmentsApiRepository {
    override suspend fun getDynamicEnvironmentKey(id: Int): String {
        // Throws NullPointerException when the source finds no environment for id or the
        // environment's segmentKey is null, so callers get a String or an exception, never null.
        return dynamicEnvironmentsSource.getEnvironment(id)?.segmentKey!!
    }

    override suspend fun getDynamicEnvironments(): List<DynamicEnvironment> {
        return dynamicEnvironmentsSource.getEnvironments()
    }
}
