package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.DeleteScheduleSubscriptionUseCase
import com.pelrerel.amiondroid.domain.features.settings.colors.sources.ColorsRepository
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import o.bm3
import o.cc4

internal object DomainComponentModule1Factory97 :
    Function2<cc4, bm3, DeleteScheduleSubscriptionUseCase> {
  /**
   * Order here is AccountRepository, ShiftRepository, ColorsRepository, which differs from the
   * add-subscription factory. Keep it matched to this constructor.
   */
  override fun invoke(scope: cc4, parameters: bm3): DeleteScheduleSubscriptionUseCase =
      DeleteScheduleSubscriptionUseCase(
          scope.a(null, AccountRepository::class, null),
          scope.a(null, ShiftRepository::class, null),
          scope.a(null, ColorsRepository::class, null),
      )
}
