package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.CheckBaseAccountSyncUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetDepartmentsUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetGroupsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetCurrentDepartmentUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetCurrentGroupUseCase
import o.bm3
import o.cc4

internal object DomainComponentModule1Factory98 :
    Function2<cc4, bm3, SetCurrentDepartmentUseCase> {
  /**
   * Six positional dependencies, in this exact order: GetCurrentLoginAccountUseCase,
   * GetDepartmentsUseCase, AccountRepository, GetGroupsUseCase, SetCurrentGroupUseCase,
   * CheckBaseAccountSyncUseCase. Each must be resolvable from scope, or building this use case
   * fails.
   */
  override fun invoke(scope: cc4, parameters: bm3): SetCurrentDepartmentUseCase =
      SetCurrentDepartmentUseCase(
          scope.a(null, GetCurrentLoginAccountUseCase::class, null),
          scope.a(null, GetDepartmentsUseCase::class, null),
          scope.a(null, AccountRepository::class, null),
          scope.a(null, GetGroupsUseCase::class, null),
          scope.a(null, SetCurrentGroupUseCase::class, null),
          scope.a(null, CheckBaseAccountSyncUseCase::class, null),
      )
}
