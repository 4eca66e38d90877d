/*
 * Provides an ObserveCoworkersUseCase2 whose only input is the AccountRepository fetched from the
 * Koin scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.ObserveCoworkersUseCase2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DomainComponentModule1Factory90 :
    Function2<Scope, ParametersHolder, ObserveCoworkersUseCase2> {
  /**
   * Each invocation resolves the repository again and builds a fresh use case.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ObserveCoworkersUseCase2 =
      ObserveCoworkersUseCase2(scope.get<AccountRepository>())
}
