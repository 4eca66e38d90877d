package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.FetchMoreCoworkersUseCase
import o.bm3
import o.cc4

internal object DomainComponentModule1Factory89 :
    Function2<cc4, bm3, FetchMoreCoworkersUseCase> {
  /**
   * Creates a fresh FetchMoreCoworkersUseCase per call, taking its AccountRepository from scope by
   * class.
   */
  override fun invoke(scope: cc4, parameters: bm3): FetchMoreCoworkersUseCase =
      FetchMoreCoworkersUseCase(scope.a(null, AccountRepository::class, null))
}
