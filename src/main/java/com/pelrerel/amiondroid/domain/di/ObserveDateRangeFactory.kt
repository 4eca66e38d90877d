/*
 * Builds an ObserveDateRangeUseCase around the ShiftRepository resolved from the Koin scope.
 * SetDateRangeFactory hands the same repository type to SetDateRangeUseCase.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveDateRangeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserveDateRangeFactory : (Scope, ParametersHolder) -> ObserveDateRangeUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ObserveDateRangeUseCase(
        shiftRepository = scope.get<ShiftRepository>()
    )
}
