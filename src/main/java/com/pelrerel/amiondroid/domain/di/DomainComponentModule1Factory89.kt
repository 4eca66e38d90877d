/*
 * Builds a FetchMoreCoworkersUseCase around the AccountRepository resolved from the Koin scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.FetchMoreCoworkersUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DomainComponentModule1Factory89 :
    Function2<Scope, ParametersHolder, FetchMoreCoworkersUseCase> {
  /**
   * A missing AccountRepository definition shows up here as a Koin resolution exception, not
   * inside the use case.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): FetchMoreCoworkersUseCase =
      FetchMoreCoworkersUseCase(scope.get<AccountRepository>())
}
