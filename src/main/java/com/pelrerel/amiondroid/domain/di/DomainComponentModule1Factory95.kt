package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.ObserveScheduleSubscriptionsUseCase
import o.bm3
import o.cc4

internal object DomainComponentModule1Factory95 :
    Function2<cc4, bm3, ObserveScheduleSubscriptionsUseCase> {
  /**
   * Creates a fresh ObserveScheduleSubscriptionsUseCase per call, taking its AccountRepository
   * from scope by class.
   */
  override fun invoke(scope: cc4, parameters: bm3): ObserveScheduleSubscriptionsUseCase =
      ObserveScheduleSubscriptionsUseCase(scope.a(null, AccountRepository::class, null))
}
