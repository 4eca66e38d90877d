/*
 * Koin factory lambda that builds the rating lockout date reader over AppRatingRepository, though
 * the use case lives in the debug drawer feature.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetAppRatingLockoutDateUseCase
import com.pelrerel.amiondroid.domain.features.rateapp.repositories.AppRatingRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Unlike the override getter beside it, this reads through AppRatingRepository rather than
 * DebugDrawerPrefs.
 */
val GetAppRatingLockoutDateUseCaseFactory: Scope.(ParametersHolder) -> GetAppRatingLockoutDateUseCase = { parametersHolder ->
    GetAppRatingLockoutDateUseCase(
        get<AppRatingRepository>(),
    )
}
