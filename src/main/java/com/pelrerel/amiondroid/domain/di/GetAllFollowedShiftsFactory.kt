/*
 * Builds a GetAllFollowedShiftsUseCase from a shift repository and three account and group use
 * cases, all pulled from the Koin scope it is handed.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.GetAccountSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetGroupsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetAllFollowedShiftsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As a Kotlin object implementing the (Scope, ParametersHolder) function type, it is one shared
 * instance that can be passed where Koin expects a definition lambda.
 */
internal object GetAllFollowedShiftsFactory : (Scope, ParametersHolder) -> GetAllFollowedShiftsUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = GetAllFollowedShiftsUseCase(
        shiftRepository = scope.get<ShiftRepository>(),
        getAccountSubscriptionsUseCase = scope.get<GetAccountSubscriptionsUseCase>(),
        getScheduleSubscriptionsUseCase = scope.get<GetScheduleSubscriptionsUseCase>(),
        getGroupsUseCase = scope.get<GetGroupsUseCase>()
    )
}
