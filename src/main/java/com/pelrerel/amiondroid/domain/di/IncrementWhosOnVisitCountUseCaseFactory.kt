/*
 * Koin factory lambda that builds the use case incrementing the who's-on visit count, backed by
 * AppRatingRepository from the scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.rateapp.repositories.AppRatingRepository
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.IncrementWhosOnVisitCountUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * get fails at construction time if AppRatingRepository is not registered in the resolving scope.
 */
val IncrementWhosOnVisitCountUseCaseFactory: Scope.(ParametersHolder) -> IncrementWhosOnVisitCountUseCase = { parametersHolder ->
    IncrementWhosOnVisitCountUseCase(
        get<AppRatingRepository>(),
    )
}
