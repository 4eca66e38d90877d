/*
 * Builds a GetCurrentEnvironmentSegmentKeysUseCase, resolving both constructor arguments from the
 * current Koin scope by their declared types, in parameter order.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.system.usecases.GetCurrentEnvironmentSegmentKeysUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val getCurrentEnvironmentSegmentKeysUseCaseFactory: Scope.(ParametersHolder) -> GetCurrentEnvironmentSegmentKeysUseCase = {
    GetCurrentEnvironmentSegmentKeysUseCase(get(), get())
}
