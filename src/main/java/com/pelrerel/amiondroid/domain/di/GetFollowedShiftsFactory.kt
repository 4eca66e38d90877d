package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetGroupsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentBaseAccountUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentGroupUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetFollowedShiftsUseCase
import o.bm3
import o.cc4

/**
 * Builds the followed-shifts use case. It depends on other use cases as well as ShiftRepository,
 * so those factories must also be registered in the same scope.
 */
internal object GetFollowedShiftsFactory : (cc4, bm3) -> GetFollowedShiftsUseCase {
    /**
     * Lookups run top to bottom in argument order. If any one is missing, creation stops before
     * the later ones are resolved, and parametersHolder is ignored.
     */
    override fun invoke(scope: cc4, parametersHolder: bm3) = GetFollowedShiftsUseCase(
        shiftRepository = scope.a(null, ShiftRepository::class, null) as ShiftRepository,
        getCurrentLoginAccountUseCase = scope.a(null, GetCurrentLoginAccountUseCase::class, null) as GetCurrentLoginAccountUseCase,
        getCurrentBaseAccountUseCase = scope.a(null, GetCurrentBaseAccountUseCase::class, null) as GetCurrentBaseAccountUseCase,
        getCurrentGroupUseCase = scope.a(null, GetCurrentGroupUseCase::class, null) as GetCurrentGroupUseCase,
        getGroupsUseCase = scope.a(null, GetGroupsUseCase::class, null) as GetGroupsUseCase,
        getScheduleSubscriptionsUseCase = scope.a(null, GetScheduleSubscriptionsUseCase::class, null) as GetScheduleSubscriptionsUseCase
    )
}
