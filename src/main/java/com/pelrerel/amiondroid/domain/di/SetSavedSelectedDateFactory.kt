/*
 * Builds a SetSavedSelectedDateUseCase from the ShiftRepository in the Koin scope.
 * ObserveSavedSelectedDateFactory passes the same type to the observing use case.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetSavedSelectedDateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetSavedSelectedDateFactory : (Scope, ParametersHolder) -> SetSavedSelectedDateUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = SetSavedSelectedDateUseCase(
        shiftRepository = scope.get<ShiftRepository>()
    )
}
