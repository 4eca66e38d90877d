package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.sources.room.AmionRoomDatabase
import com.pelrerel.amiondroid.sources.room.RoomSource
import kotlin.jvm.functions.Function2
import lib.DefinitionParameters
import lib.DependencyScope
import lib.LambdaBase

/**
 * Wraps whatever AmionRoomDatabase the scope resolves, so RoomSource fails to resolve if that
 * database definition is absent or fails.
 */
internal object SourcesComponentModule36 : LambdaBase<RoomSource>(2), Function2<DependencyScope, DefinitionParameters, RoomSource> {
  override fun invoke(viewModel: DependencyScope, parametersHolder: DefinitionParameters): RoomSource =
    RoomSource(viewModel.get<AmionRoomDatabase>())
}
