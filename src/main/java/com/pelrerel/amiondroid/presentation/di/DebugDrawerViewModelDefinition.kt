/*
 * Koin definition that builds DebugDrawerViewModel from the Android Application and the other
 * constructor arguments resolved from the scope; PresentationComponent registers it through
 * viewModel.
 */
package com.pelrerel.amiondroid.presentation.di

import org.koin.android.ext.koin.androidApplication
import com.pelrerel.amiondroid.presentation.features.drawer.DebugDrawerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DebugDrawerViewModelDefinition : (Scope, ParametersHolder) -> DebugDrawerViewModel {
  /**
   * androidApplication() needs Koin started with an Android context, otherwise it throws; the
   * get() calls take their types from parameter positions, so reordering the constructor changes
   * what they resolve without a compile error.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): DebugDrawerViewModel {
    // The first argument comes from scope.androidApplication(); the other twenty-four use scope.get(), and each
    // fails if its type is unbound.
    return DebugDrawerViewModel(
      scope.androidApplication(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get()
    )
  }
}
