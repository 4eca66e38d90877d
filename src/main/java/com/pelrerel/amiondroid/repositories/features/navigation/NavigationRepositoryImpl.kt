/*
 * Relays tab selections from notifyTabSelection callers to collectors of observeTabSelections
 * through one shared flow; Koin's @Single keeps one instance, so both sides use the same flow.
 */
package com.pelrerel.amiondroid.repositories.features.navigation

import com.pelrerel.amiondroid.domain.features.navigation.Destination
import com.pelrerel.amiondroid.domain.features.navigation.repositories.NavigationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.koin.core.annotation.Single

@Single
class NavigationRepositoryImpl : NavigationRepository {
  /**
   * There is no replay and no buffer, so a selection emitted while nothing collects is dropped,
   * and emit suspends until current collectors take it.
   */
  private val selectedTabs = MutableSharedFlow<Destination>()
  override suspend fun notifyTabSelection(tab: Destination) = selectedTabs.emit(tab)
  override fun observeTabSelections(): Flow<Destination> = selectedTabs.asSharedFlow()
}
