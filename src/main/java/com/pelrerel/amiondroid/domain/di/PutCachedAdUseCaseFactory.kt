package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.ads.repositories.AdsRepository
import com.pelrerel.amiondroid.domain.features.ads.usecases.PutCachedAdUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PutCachedAdUseCaseFactory : Function2<Scope, ParametersHolder, PutCachedAdUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PutCachedAdUseCase {
        // Writes through the AdsRepository resolved from the scope by class; the ParametersHolder parameters
        // are unused.
        return PutCachedAdUseCase(scope.get<AdsRepository>())
    }
}
