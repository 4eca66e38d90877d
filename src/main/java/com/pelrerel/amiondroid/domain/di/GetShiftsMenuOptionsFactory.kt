/*
 * Builds a GetShiftsMenuOptionsUseCase from the current-login-account and schedule-subscriptions
 * use cases resolved out of the Koin scope. It has no repository of its own.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetShiftsMenuOptionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetShiftsMenuOptionsFactory : (Scope, ParametersHolder) -> GetShiftsMenuOptionsUseCase {
    /**
     * Any call-site parameters are ignored, and both arguments come from scope.get.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = GetShiftsMenuOptionsUseCase(
        getCurrentLoginAccountUseCase = scope.get<GetCurrentLoginAccountUseCase>(),
        getScheduleSubscriptionsUseCase = scope.get<GetScheduleSubscriptionsUseCase>()
    )
}
