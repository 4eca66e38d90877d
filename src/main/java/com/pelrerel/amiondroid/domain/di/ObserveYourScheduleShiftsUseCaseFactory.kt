/*
 * Koin factory lambda that assembles the schedule shift observer from two account use cases, a
 * DateTimeHelper and the ShiftRepository, all resolved from the calling scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.yourschedule.usecases.ObserveYourScheduleShiftsUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each get runs in argument order at construction, and the two use-case arguments are resolved
 * through their own registered definitions, so any missing link in that chain throws here.
 */
val ObserveYourScheduleShiftsUseCaseFactory: Scope.(ParametersHolder) -> ObserveYourScheduleShiftsUseCase = { parametersHolder ->
    ObserveYourScheduleShiftsUseCase(
        get<GetCurrentLoginAccountUseCase>(),
        get<GetScheduleSubscriptionsUseCase>(),
        get<DateTimeHelper>(),
        get<ShiftRepository>(),
    )
}
