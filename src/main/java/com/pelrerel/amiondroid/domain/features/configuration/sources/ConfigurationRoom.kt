/*
 * Declares database access for configuration selections, typed as AccountSelectionDataModel.
 * Callers can insert one, list or observe all, delete those of one account username, or clear them
 * all. Every call suspends and may return null.
 */
package com.pelrerel.amiondroid.domain.features.configuration.sources

import com.pelrerel.amiondroid.domain.features.account.entities.AccountSelectionDataModel
import kotlinx.coroutines.flow.Flow

/** Room DB */
internal interface ConfigurationRoom {

    suspend fun clearAllConfigurationSelections(): Unit?
    suspend fun deleteAllConfigurationSelections(accountUsername: String): Unit?
    suspend fun putConfigurationSelection(configuration: AccountSelectionDataModel): Unit?
    suspend fun getConfigurationSelections(): List<AccountSelectionDataModel>?
    suspend fun observeConfigurationSelections(): Flow<List<AccountSelectionDataModel>>?
}
