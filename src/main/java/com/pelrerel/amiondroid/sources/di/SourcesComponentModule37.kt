package com.pelrerel.amiondroid.sources.di

import com.squareup.moshi.Moshi
import kotlin.jvm.functions.Function2
import lib.DefinitionParameters
import lib.DependencyScope
import lib.LambdaBase

/**
 * Builds Moshi without touching the scope or parameters, so it carries no dependency on other
 * definitions here.
 */
internal object SourcesComponentModule37 : LambdaBase<Moshi>(2), Function2<DependencyScope, DefinitionParameters, Moshi> {
  override fun invoke(viewModel: DependencyScope, parametersHolder: DefinitionParameters): Moshi = SourcesComponent.buildMoshi()
}
