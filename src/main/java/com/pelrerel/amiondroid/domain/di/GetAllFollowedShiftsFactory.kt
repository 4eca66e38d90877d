package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.GetAccountSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetGroupsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetAllFollowedShiftsUseCase
import o.bm3
import o.cc4

/**
 * The "all" variant reads account subscriptions rather than the current login, base account or
 * group. That is the one difference in wiring from GetFollowedShiftsFactory.
 */
internal object GetAllFollowedShiftsFactory : (cc4, bm3) -> GetAllFollowedShiftsUseCase {
    /**
     * Each dependency is requested by class alone with null qualifier and parameters, so it gets
     * whatever single binding the scope holds for that type.
     */
    override fun invoke(scope: cc4, parametersHolder: bm3) = GetAllFollowedShiftsUseCase(
        shiftRepository = scope.a(null, ShiftRepository::class, null) as ShiftRepository,
        getAccountSubscriptionsUseCase = scope.a(null, GetAccountSubscriptionsUseCase::class, null) as GetAccountSubscriptionsUseCase,
        getScheduleSubscriptionsUseCase = scope.a(null, GetScheduleSubscriptionsUseCase::class, null) as GetScheduleSubscriptionsUseCase,
        getGroupsUseCase = scope.a(null, GetGroupsUseCase::class, null) as GetGroupsUseCase
    )
}
