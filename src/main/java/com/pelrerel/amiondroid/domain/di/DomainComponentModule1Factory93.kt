package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetDepartmentsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentDepartmentUseCase
import o.bm3
import o.cc4

internal object DomainComponentModule1Factory93 :
    Function2<cc4, bm3, GetCurrentDepartmentUseCase> {
  /**
   * Positional order matters: AccountRepository, GetCurrentLoginAccountUseCase, then
   * GetDepartmentsUseCase. Each of those must be resolvable from the same scope.
   */
  override fun invoke(scope: cc4, parameters: bm3): GetCurrentDepartmentUseCase =
      GetCurrentDepartmentUseCase(
          scope.a(null, AccountRepository::class, null),
          scope.a(null, GetCurrentLoginAccountUseCase::class, null),
          scope.a(null, GetDepartmentsUseCase::class, null),
      )
}
