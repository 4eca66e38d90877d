package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.AddScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.AssignRandomColorForStaffUseCase
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import o.bm3
import o.cc4

internal object DomainComponentModule1Factory96 :
    Function2<cc4, bm3, AddScheduleSubscriptionsUseCase> {
  /**
   * Three positional dependencies in order: AccountRepository, AssignRandomColorForStaffUseCase,
   * ShiftRepository. The color use case must be resolvable alongside the repositories.
   */
  override fun invoke(scope: cc4, parameters: bm3): AddScheduleSubscriptionsUseCase =
      AddScheduleSubscriptionsUseCase(
          scope.a(null, AccountRepository::class, null),
          scope.a(null, AssignRandomColorForStaffUseCase::class, null),
          scope.a(null, ShiftRepository::class, null),
      )
}
