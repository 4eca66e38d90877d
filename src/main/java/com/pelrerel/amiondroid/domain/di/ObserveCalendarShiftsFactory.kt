/*
 * Builds an ObserveCalendarShiftsUseCase from the shift repository, the current-group use case and
 * a DateTimeHelper, all taken from the Koin scope. ObserveDayShiftsFactory wires the same three
 * types.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentGroupUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveCalendarShiftsUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserveCalendarShiftsFactory : (Scope, ParametersHolder) -> ObserveCalendarShiftsUseCase {
    /**
     * Call-site parameters play no part in building it.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ObserveCalendarShiftsUseCase(
        shiftRepository = scope.get<ShiftRepository>(),
        getCurrentGroupUseCase = scope.get<GetCurrentGroupUseCase>(),
        dateTimeHelper = scope.get<DateTimeHelper>()
    )
}
