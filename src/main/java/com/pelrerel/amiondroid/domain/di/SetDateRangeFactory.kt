/*
 * Builds a SetDateRangeUseCase around the ShiftRepository resolved from the Koin scope.
 * ObserveDateRangeFactory reads from the same repository type.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetDateRangeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetDateRangeFactory : (Scope, ParametersHolder) -> SetDateRangeUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = SetDateRangeUseCase(
        shiftRepository = scope.get<ShiftRepository>()
    )
}
