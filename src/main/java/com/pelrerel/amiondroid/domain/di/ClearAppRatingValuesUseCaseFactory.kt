/*
 * Koin factory lambda that builds the use case clearing stored app rating values over
 * AppRatingRepository.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.rateapp.repositories.AppRatingRepository
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.ClearAppRatingValuesUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * AppRatingRepository is also the dependency of the increment, has-rated and lockout-date use
 * cases in this package.
 */
val ClearAppRatingValuesUseCaseFactory: Scope.(ParametersHolder) -> ClearAppRatingValuesUseCase = { parametersHolder ->
    ClearAppRatingValuesUseCase(
        get<AppRatingRepository>(),
    )
}
