/*
 * Makes a ClearShiftsDataUseCase from a single dependency looked up by type in the scope running
 * this definition.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.whoison.usecases.ClearShiftsDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val clearShiftsDataUseCaseFactory: Scope.(ParametersHolder) -> ClearShiftsDataUseCase = {
    ClearShiftsDataUseCase(get())
}
