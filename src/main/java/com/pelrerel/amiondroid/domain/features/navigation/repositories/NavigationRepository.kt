/*
 * Declares a suspending call that reports a selected tab, and a Flow through which tab selections
 * can be observed.
 */
package com.pelrerel.amiondroid.domain.features.navigation.repositories

import com.pelrerel.amiondroid.domain.features.navigation.Destination
import kotlinx.coroutines.flow.Flow

interface NavigationRepository {
    suspend fun notifyTabSelection(tab: Destination)
    fun observeTabSelections(): Flow<Destination>
}
