/*
 * Stores, reads and clears a custom host string per DoxEndpoint; getCustomHost returns null when
 * none is stored.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint

interface EnvironmentEditorPrefs {
    fun addCustomHost(endpoint: DoxEndpoint, value: String)
    fun getCustomHost(endpoint: DoxEndpoint): String?
    fun clearCustomHost(endpoint: DoxEndpoint)
}
