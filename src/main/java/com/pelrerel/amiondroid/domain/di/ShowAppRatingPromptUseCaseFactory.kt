/*
 * Koin factory lambda that builds the rating prompt use case from the rating repository, a
 * DateTimeHelper and two debug drawer override readers, all resolved from the calling scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetOverrideAppRatingLockoutDateUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetOverrideInstallDateUseCase
import com.pelrerel.amiondroid.domain.features.rateapp.repositories.AppRatingRepository
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.ShowAppRatingPromptUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The GetOverrideAppRatingLockoutDateUseCase argument is built by its own factory over
 * DebugDrawerPrefs, so that prefs type must also be resolvable here or construction fails.
 */
val ShowAppRatingPromptUseCaseFactory: Scope.(ParametersHolder) -> ShowAppRatingPromptUseCase = { parametersHolder ->
    ShowAppRatingPromptUseCase(
        get<AppRatingRepository>(),
        get<DateTimeHelper>(),
        get<GetOverrideInstallDateUseCase>(),
        get<GetOverrideAppRatingLockoutDateUseCase>(),
    )
}
