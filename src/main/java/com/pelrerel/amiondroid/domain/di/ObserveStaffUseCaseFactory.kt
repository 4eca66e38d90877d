package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.GetScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.ObserveStaffUseCase
import o.bm3
import o.cc4

/**
 * Resolves both dependencies from scope in constructor order; swapping the two lookups would
 * mismatch the ObserveStaffUseCase parameters and fail the casts.
 */
internal object ObserveStaffUseCaseFactory : Function2<cc4, bm3, ObserveStaffUseCase> {
    override fun invoke(scope: cc4, it: bm3): ObserveStaffUseCase =
        ObserveStaffUseCase(
            scope.a(null, AccountRepository::class, null) as AccountRepository,
            scope.a(null, GetScheduleSubscriptionsUseCase::class, null) as GetScheduleSubscriptionsUseCase
        )
}
