package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.FetchStaffUseCase
import o.bm3
import o.cc4

/**
 * Builds a FetchStaffUseCase from the AccountRepository resolved through scope; the bm3 argument
 * is never read here.
 */
internal object FetchStaffUseCaseFactory : Function2<cc4, bm3, FetchStaffUseCase> {
    override fun invoke(scope: cc4, it: bm3): FetchStaffUseCase =
        FetchStaffUseCase(
            scope.a(null, AccountRepository::class, null) as AccountRepository
        )
}
