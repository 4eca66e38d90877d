package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.ads.repositories.AdsRepository
import com.pelrerel.amiondroid.domain.features.ads.usecases.FetchInterstitialAdUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchInterstitialAdUseCaseFactory : Function2<Scope, ParametersHolder, FetchInterstitialAdUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchInterstitialAdUseCase {
        // Wraps the AdsRepository resolved from the scope by class; no qualifier is given and ParametersHolder
        // is ignored.
        return FetchInterstitialAdUseCase(scope.get<AdsRepository>())
    }
}
