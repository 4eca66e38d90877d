package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.ObserveCoworkersUseCase2
import o.bm3
import o.cc4

internal object DomainComponentModule1Factory90 :
    Function2<cc4, bm3, ObserveCoworkersUseCase2> {
  /**
   * Creates a fresh ObserveCoworkersUseCase2 per call, taking its AccountRepository from scope by
   * class.
   */
  override fun invoke(scope: cc4, parameters: bm3): ObserveCoworkersUseCase2 =
      ObserveCoworkersUseCase2(scope.a(null, AccountRepository::class, null))
}
