package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.domain.utils.AppScope
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import lib.DefinitionParameters
import lib.DependencyScope
import lib.LambdaBase

/**
 * Exposes the scope's AppScope under the plain CoroutineScope type, so consumers asking for
 * CoroutineScope receive that same instance.
 */
internal object SourcesComponentModule39 : LambdaBase<CoroutineScope>(2), Function2<DependencyScope, DefinitionParameters, CoroutineScope> {
  override fun invoke(viewModel: DependencyScope, parametersHolder: DefinitionParameters): CoroutineScope = viewModel.get<AppScope>()
}
