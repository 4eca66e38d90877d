/*
 * Builds a GetFollowedShiftsUseCase from a shift repository plus five use cases: login account,
 * base account, current group, group list and schedule subscriptions. Every dependency comes from
 * the scope passed in, so Koin must already hold definitions for all six types.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetGroupsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentBaseAccountUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentGroupUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetFollowedShiftsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetFollowedShiftsFactory : (Scope, ParametersHolder) -> GetFollowedShiftsUseCase {
    /**
     * Named arguments bind by parameter name, so reordering the constructor's parameters cannot
     * swap these values. Collaborators come only from the scope, never from call-site parameters.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = GetFollowedShiftsUseCase(
        shiftRepository = scope.get<ShiftRepository>(),
        getCurrentLoginAccountUseCase = scope.get<GetCurrentLoginAccountUseCase>(),
        getCurrentBaseAccountUseCase = scope.get<GetCurrentBaseAccountUseCase>(),
        getCurrentGroupUseCase = scope.get<GetCurrentGroupUseCase>(),
        getGroupsUseCase = scope.get<GetGroupsUseCase>(),
        getScheduleSubscriptionsUseCase = scope.get<GetScheduleSubscriptionsUseCase>()
    )
}
