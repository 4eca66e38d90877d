/*
 * Constructs a SetCurrentDepartmentUseCase from six Koin lookups: the current login account,
 * departments and groups use cases, the AccountRepository, SetCurrentGroupUseCase and
 * CheckBaseAccountSyncUseCase.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.CheckBaseAccountSyncUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetDepartmentsUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetGroupsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetCurrentDepartmentUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetCurrentGroupUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DomainComponentModule1Factory98 :
    Function2<Scope, ParametersHolder, SetCurrentDepartmentUseCase> {
  /**
   * Five of the six are use cases, each built by its own definition, so resolving this one can
   * construct a large graph. The lookups run in argument order, and the positional arguments must
   * follow the constructor's parameter order.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SetCurrentDepartmentUseCase =
      SetCurrentDepartmentUseCase(
          scope.get<GetCurrentLoginAccountUseCase>(),
          scope.get<GetDepartmentsUseCase>(),
          scope.get<AccountRepository>(),
          scope.get<GetGroupsUseCase>(),
          scope.get<SetCurrentGroupUseCase>(),
          scope.get<CheckBaseAccountSyncUseCase>(),
      )
}
