/*
 * Constructs a GetCurrentDepartmentUseCase from the AccountRepository plus two other use cases,
 * one for the current login account and one for departments, all resolved from the Koin scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetDepartmentsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentDepartmentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DomainComponentModule1Factory93 :
    Function2<Scope, ParametersHolder, GetCurrentDepartmentUseCase> {
  /**
   * The lookups run top to bottom, so the repository is resolved first and any failure stops
   * construction.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetCurrentDepartmentUseCase =
      GetCurrentDepartmentUseCase(
          scope.get<AccountRepository>(),
          scope.get<GetCurrentLoginAccountUseCase>(),
          scope.get<GetDepartmentsUseCase>(),
      )
}
