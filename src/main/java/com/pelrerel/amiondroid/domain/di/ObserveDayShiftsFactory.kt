/*
 * Builds an ObserveDayShiftsUseCase from the ShiftRepository, GetCurrentGroupUseCase and
 * DateTimeHelper found in the Koin scope. This matches the dependency set of
 * ObserveCalendarShiftsFactory.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentGroupUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveDayShiftsUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserveDayShiftsFactory : (Scope, ParametersHolder) -> ObserveDayShiftsUseCase {
    /**
     * A missing definition for any of the three types makes scope.get throw before the use case
     * exists.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ObserveDayShiftsUseCase(
        shiftRepository = scope.get<ShiftRepository>(),
        getCurrentGroupUseCase = scope.get<GetCurrentGroupUseCase>(),
        dateTimeHelper = scope.get<DateTimeHelper>()
    )
}
