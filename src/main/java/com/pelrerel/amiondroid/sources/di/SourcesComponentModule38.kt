package com.pelrerel.amiondroid.sources.di

import kotlin.jvm.functions.Function2
import lib.DefinitionParameters
import lib.DependencyScope
import lib.LambdaBase
import lib.SharedDependency

/**
 * Always yields a SharedDependency constructed with null; the scope and parameters passed in are
 * ignored entirely.
 */
internal object SourcesComponentModule38 : LambdaBase<SharedDependency>(2), Function2<DependencyScope, DefinitionParameters, SharedDependency> {
  override fun invoke(viewModel: DependencyScope, parametersHolder: DefinitionParameters): SharedDependency = SharedDependency(null)
}
