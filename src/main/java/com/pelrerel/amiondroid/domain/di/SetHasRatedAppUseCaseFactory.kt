/*
 * Koin factory lambda that builds the use case recording that the app was rated, over
 * AppRatingRepository from the scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.rateapp.repositories.AppRatingRepository
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.SetHasRatedAppUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ClearAppRatingValuesUseCaseFactory uses the same repository type, so both act through one
 * registration.
 */
val SetHasRatedAppUseCaseFactory: Scope.(ParametersHolder) -> SetHasRatedAppUseCase = { parametersHolder ->
    SetHasRatedAppUseCase(
        get<AppRatingRepository>(),
    )
}
