package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.ads.repositories.AdsRepository
import com.pelrerel.amiondroid.domain.features.ads.usecases.FetchTopHeadlineAdUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchTopHeadlineAdUseCaseFactory : Function2<Scope, ParametersHolder, FetchTopHeadlineAdUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchTopHeadlineAdUseCase {
        // Wraps the AdsRepository resolved from the scope by class; no qualifier is given and ParametersHolder
        // is ignored.
        return FetchTopHeadlineAdUseCase(scope.get<AdsRepository>())
    }
}
