package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.sources.room.AmionRoomDatabase
import kotlin.jvm.functions.Function2
import lib.DefinitionParameters
import lib.DependencyScope
import lib.LambdaBase

/**
 * Supplies the Room database from createRoomDatabase; the parameters holder is unused, so every
 * consumer receives a database built the same way.
 */
internal object SourcesComponentModule35 : LambdaBase<AmionRoomDatabase>(2), Function2<DependencyScope, DefinitionParameters, AmionRoomDatabase> {
  override fun invoke(viewModel: DependencyScope, parametersHolder: DefinitionParameters): AmionRoomDatabase =
    SourcesComponent.createRoomDatabase(viewModel)
}
