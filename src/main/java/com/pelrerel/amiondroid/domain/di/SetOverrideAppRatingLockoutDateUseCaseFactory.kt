/*
 * Koin factory lambda that builds the writer for the overridden rating lockout date directly over
 * DebugDrawerPrefs from the scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetOverrideAppRatingLockoutDateUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its counterpart GetOverrideAppRatingLockoutDateUseCaseFactory resolves the same DebugDrawerPrefs
 * type to read that value.
 */
val SetOverrideAppRatingLockoutDateUseCaseFactory: Scope.(ParametersHolder) -> SetOverrideAppRatingLockoutDateUseCase = { parametersHolder ->
    SetOverrideAppRatingLockoutDateUseCase(
        get<DebugDrawerPrefs>(),
    )
}
