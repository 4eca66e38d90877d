package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetShiftsMenuOptionsUseCase
import o.bm3
import o.cc4

/**
 * Needs only the current login account and schedule subscriptions. Both are resolved from the
 * scope on each call, and parametersHolder is ignored.
 */
internal object GetShiftsMenuOptionsFactory : (cc4, bm3) -> GetShiftsMenuOptionsUseCase {
    override fun invoke(scope: cc4, parametersHolder: bm3) = GetShiftsMenuOptionsUseCase(
        getCurrentLoginAccountUseCase = scope.a(null, GetCurrentLoginAccountUseCase::class, null) as GetCurrentLoginAccountUseCase,
        getScheduleSubscriptionsUseCase = scope.a(null, GetScheduleSubscriptionsUseCase::class, null) as GetScheduleSubscriptionsUseCase
    )
}
