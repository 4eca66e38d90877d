package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetMostRecentCalendarFormatUseCase
import o.bm3
import o.cc4

internal object DomainComponentModule1Factory84 :
    Function2<cc4, bm3, SetMostRecentCalendarFormatUseCase> {
  /**
   * Builds a new SetMostRecentCalendarFormatUseCase on every call, sharing the ShiftRepository
   * lookup used by the matching getter factory.
   */
  override fun invoke(scope: cc4, parameters: bm3): SetMostRecentCalendarFormatUseCase =
      SetMostRecentCalendarFormatUseCase(scope.a(null, ShiftRepository::class, null))
}
