package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.rateapp.repositories.AppRatingRepository
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.GetAppInstallDateUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the install date reader over AppRatingRepository, the same repository its setter factory
 * resolves.
 */
val GetAppInstallDateUseCaseFactory: Scope.(ParametersHolder) -> GetAppInstallDateUseCase = { parametersHolder ->
    GetAppInstallDateUseCase(
        get<AppRatingRepository>(),
    )
}
