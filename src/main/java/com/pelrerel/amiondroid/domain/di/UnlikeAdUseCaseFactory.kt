package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.ads.repositories.AdsRepository
import com.pelrerel.amiondroid.domain.features.ads.usecases.UnlikeAdUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UnlikeAdUseCaseFactory : Function2<Scope, ParametersHolder, UnlikeAdUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UnlikeAdUseCase {
        // Uses the AdsRepository resolved by class from the scope; ParametersHolder is not read.
        return UnlikeAdUseCase(scope.get<AdsRepository>())
    }
}
