/*
 * Wraps the AmionRoomDatabase resolved from the scope in a RoomSource, so resolving a RoomSource
 * first resolves the database.
 */
package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.pelrerel.amiondroid.sources.room.AmionRoomDatabase
import com.pelrerel.amiondroid.sources.room.RoomSource

internal object SourcesComponentModule36 : Function2<Scope, ParametersHolder, RoomSource> {
  /**
   * Resolution fails if the scope cannot supply an AmionRoomDatabase.
   */
  override fun invoke(viewModel: Scope, parametersHolder: ParametersHolder): RoomSource =
    RoomSource(viewModel.get<AmionRoomDatabase>())
}
