/*
 * Koin factory lambda that builds the reader for the overridden rating lockout date over
 * DebugDrawerPrefs taken from the scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetOverrideAppRatingLockoutDateUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ShowAppRatingPromptUseCaseFactory gets this use case from the scope, so DebugDrawerPrefs must be
 * resolvable wherever that prompt is built.
 */
val GetOverrideAppRatingLockoutDateUseCaseFactory: Scope.(ParametersHolder) -> GetOverrideAppRatingLockoutDateUseCase = { parametersHolder ->
    GetOverrideAppRatingLockoutDateUseCase(
        get<DebugDrawerPrefs>(),
    )
}
