/*
 * Koin definition for PageViewModel, registered via viewModel; it resolves the three constructor
 * arguments from the scope and ignores any parameters passed at injection.
 */
package com.pelrerel.amiondroid.presentation.di

import com.pelrerel.amiondroid.presentation.features.whoison.page.PageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PageViewModelDefinition : (Scope, ParametersHolder) -> PageViewModel {
  override fun invoke(scope: Scope, params: ParametersHolder): PageViewModel {
    return PageViewModel(
      scope.get(),
      scope.get(),
      scope.get()
    )
  }
}
