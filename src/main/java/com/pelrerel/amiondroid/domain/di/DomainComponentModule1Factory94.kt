package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.GetScheduleSubscriptionsUseCase
import o.bm3
import o.cc4

internal object DomainComponentModule1Factory94 :
    Function2<cc4, bm3, GetScheduleSubscriptionsUseCase> {
  /**
   * Creates a fresh GetScheduleSubscriptionsUseCase per call, taking its AccountRepository from
   * scope by class.
   */
  override fun invoke(scope: cc4, parameters: bm3): GetScheduleSubscriptionsUseCase =
      GetScheduleSubscriptionsUseCase(scope.a(null, AccountRepository::class, null))
}
