/*
 * Provides a SetOverrideInstallDateUseCase with one dependency looked up by type in the Koin scope
 * that invokes this lambda.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetOverrideInstallDateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val setOverrideInstallDateUseCaseFactory: Scope.(ParametersHolder) -> SetOverrideInstallDateUseCase = {
    SetOverrideInstallDateUseCase(get())
}
