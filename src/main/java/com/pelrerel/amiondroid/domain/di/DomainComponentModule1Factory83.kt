package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetMostRecentCalendarFormatUseCase
import o.bm3
import o.cc4

internal object DomainComponentModule1Factory83 :
    Function2<cc4, bm3, GetMostRecentCalendarFormatUseCase> {
  /**
   * Builds a new GetMostRecentCalendarFormatUseCase on every call, taking its ShiftRepository from
   * scope by class.
   */
  override fun invoke(scope: cc4, parameters: bm3): GetMostRecentCalendarFormatUseCase =
      GetMostRecentCalendarFormatUseCase(scope.a(null, ShiftRepository::class, null))
}
