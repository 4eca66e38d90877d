package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.rateapp.usecases.SetAppInstallDateUseCase
import com.pelrerel.amiondroid.domain.features.system.sources.SystemPrefs
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs DateTimeHelper besides the prefs; both must be registered in the scope or resolution
 * throws at creation.
 */
val SetAppInstallDateUseCaseFactory: Scope.(ParametersHolder) -> SetAppInstallDateUseCase = { parametersHolder ->
    SetAppInstallDateUseCase(
        get<SystemPrefs>(),
        get<DateTimeHelper>(),
    )
}
