/*
 * Builds an ObserveSavedSelectedDateUseCase from the ShiftRepository and DateTimeHelper in the
 * Koin scope. SetSavedSelectedDateFactory supplies the matching setter with only the repository.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveSavedSelectedDateUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserveSavedSelectedDateFactory : (Scope, ParametersHolder) -> ObserveSavedSelectedDateUseCase {
    /**
     * The passed parametersHolder does not affect the result.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ObserveSavedSelectedDateUseCase(
        shiftRepository = scope.get<ShiftRepository>(),
        dateTimeHelper = scope.get<DateTimeHelper>()
    )
}
