/*
 * Exposes the AppScope resolved from the scope under the plain CoroutineScope type.
 */
package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.pelrerel.amiondroid.domain.utils.AppScope
import kotlinx.coroutines.CoroutineScope

internal object SourcesComponentModule39 : Function2<Scope, ParametersHolder, CoroutineScope> {
  /**
   * Returns the resolved AppScope itself, which compiles only while AppScope remains a subtype of
   * CoroutineScope.
   */
  override fun invoke(viewModel: Scope, parametersHolder: ParametersHolder): CoroutineScope = viewModel.get<AppScope>()
}
