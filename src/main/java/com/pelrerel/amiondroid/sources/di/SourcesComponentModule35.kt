/*
 * Builds the AmionRoomDatabase by calling SourcesComponent.createRoomDatabase with the dependency
 * scope as its receiver.
 */
package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.pelrerel.amiondroid.sources.room.AmionRoomDatabase

internal object SourcesComponentModule35 : Function2<Scope, ParametersHolder, AmionRoomDatabase> {
  /**
   * The parameters holder is ignored, so the scope supplies everything the database needs.
   */
  override fun invoke(viewModel: Scope, parametersHolder: ParametersHolder): AmionRoomDatabase =
    with(SourcesComponent) { viewModel.createRoomDatabase() }
}
