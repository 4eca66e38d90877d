/*
 * Declares the storage contract that the configuration use cases call. It covers saved
 * configurations, the one marked current and an unfinished draft. Most calls suspend; only
 * observeCurrentConfiguration and deleteDraftConfiguration do not.
 */
package com.pelrerel.amiondroid.domain.features.configuration.repositories

import com.pelrerel.amiondroid.domain.features.configuration.entities.ConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.configuration.entities.DraftConfigurationDataModel
import kotlinx.coroutines.flow.Flow

interface ConfigurationRepository {

    // Configuration
    suspend fun addConfiguration(config: ConfigurationDataModel): Unit
    suspend fun deleteConfigurations(loginUsername: String): Unit
    /**
     * May return null; GetAllConfigurationsUseCase turns a null here into an empty list.
     */
    suspend fun getConfigurations(): List<ConfigurationDataModel>?

    // Current Configuration
    fun observeCurrentConfiguration(): Flow<ConfigurationDataModel?>
    suspend fun getCurrentConfiguration(): ConfigurationDataModel?
    suspend fun getNextValidConfiguration(): ConfigurationDataModel?
    suspend fun setCurrentConfiguration(config: ConfigurationDataModel): Unit

    // Draft Configuration
    suspend fun getDraftConfiguration(): DraftConfigurationDataModel?
    suspend fun setDraftConfiguration(draft: DraftConfigurationDataModel): Unit
    /**
     * Must stay non-suspending, because DeleteDraftConfigurationUseCase calls it from a
     * synchronous run.
     */
    fun deleteDraftConfiguration()

    suspend fun clear(): Unit
}
