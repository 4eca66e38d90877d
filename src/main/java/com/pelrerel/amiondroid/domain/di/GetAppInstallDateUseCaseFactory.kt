package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.rateapp.usecases.GetAppInstallDateUseCase
import com.pelrerel.amiondroid.domain.features.system.repositories.SystemRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the install date reader over SystemRepository, which reads the date its setter factory's
 * SystemPrefs stores.
 */
val GetAppInstallDateUseCaseFactory: Scope.(ParametersHolder) -> GetAppInstallDateUseCase = { parametersHolder ->
    GetAppInstallDateUseCase(
        get<SystemRepository>(),
    )
}
