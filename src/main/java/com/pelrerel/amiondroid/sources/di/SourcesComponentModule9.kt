/*
 * Provides RestRequestHelper as a RestRequestHelperImpl built from one dependency resolved from
 * the scope.
 */
package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.pelrerel.amiondroid.domain.utils.RestRequestHelper
import com.pelrerel.amiondroid.sources.utils.RestRequestHelperImpl

internal object SourcesComponentModule9 : Function2<Scope, ParametersHolder, RestRequestHelper> {
  /**
   * The type passed to get is inferred from RestRequestHelperImpl's constructor parameter, so
   * changing that parameter changes what the scope must resolve.
   */
  override fun invoke(viewModel: Scope, parametersHolder: ParametersHolder): RestRequestHelper =
    RestRequestHelperImpl(viewModel.get())
}
