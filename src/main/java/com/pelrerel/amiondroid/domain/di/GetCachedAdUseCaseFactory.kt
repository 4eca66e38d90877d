package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.ads.repositories.AdsRepository
import com.pelrerel.amiondroid.domain.features.ads.usecases.GetCachedAdUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCachedAdUseCaseFactory : Function2<Scope, ParametersHolder, GetCachedAdUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCachedAdUseCase {
        // Reads through the AdsRepository resolved from the scope by class; the ParametersHolder parameters are
        // unused.
        return GetCachedAdUseCase(scope.get<AdsRepository>())
    }
}
