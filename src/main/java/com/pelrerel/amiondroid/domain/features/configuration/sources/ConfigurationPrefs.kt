/*
 * Holds one current configuration selection, typed as AccountSelectionDataModel, that callers can
 * read, replace or clear; a read may yield null.
 */
package com.pelrerel.amiondroid.domain.features.configuration.sources

import com.pelrerel.amiondroid.domain.features.account.entities.AccountSelectionDataModel

/** Shared Preferences */
internal interface ConfigurationPrefs {

    fun clearCurrentConfigurationSelection()
    fun getCurrentConfigurationSelection(): AccountSelectionDataModel?
    fun setCurrentConfigurationSelection(selection: AccountSelectionDataModel)
}
