package com.pelrerel.amiondroid.presentation.di

import com.pelrerel.amiondroid.presentation.features.drawer.DebugDrawerViewModel
import o.kh2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Constructor arguments are resolved by type, so their order must match the DebugDrawerViewModel
 * constructor parameter order.
 */
internal object DebugDrawerViewModelDefinition : (Scope, ParametersHolder) -> DebugDrawerViewModel {
  override fun invoke(scope: Scope, params: ParametersHolder): DebugDrawerViewModel {
    // The first argument comes from kh2.a(scope); the other twenty-four use scope.get(), and each
    // fails if its type is unbound.
    return DebugDrawerViewModel(
      kh2.a(scope),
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
