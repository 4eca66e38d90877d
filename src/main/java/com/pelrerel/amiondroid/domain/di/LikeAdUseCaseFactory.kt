package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.ads.repositories.AdsRepository
import com.pelrerel.amiondroid.domain.features.ads.usecases.LikeAdUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LikeAdUseCaseFactory : Function2<Scope, ParametersHolder, LikeAdUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LikeAdUseCase {
        // Uses the AdsRepository resolved by class from the scope; ParametersHolder is not read.
        return LikeAdUseCase(scope.get<AdsRepository>())
    }
}
