package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetDayShiftsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetFollowedShiftsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetShiftsUseCase
import o.bm3
import o.cc4

/**
 * Composes two other use cases. It takes no repository directly, so GetShiftsUseCase and
 * GetFollowedShiftsUseCase must both be resolvable.
 */
internal object GetDayShiftsFactory : (cc4, bm3) -> GetDayShiftsUseCase {
    override fun invoke(scope: cc4, parametersHolder: bm3) = GetDayShiftsUseCase(
        getShiftsUseCase = scope.a(null, GetShiftsUseCase::class, null) as GetShiftsUseCase,
        getFollowedShiftsUseCase = scope.a(null, GetFollowedShiftsUseCase::class, null) as GetFollowedShiftsUseCase
    )
}
