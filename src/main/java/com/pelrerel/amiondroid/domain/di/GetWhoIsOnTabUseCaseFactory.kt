package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetWhoIsOnTabUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetWhoIsOnTabUseCaseFactory : Function2<Scope, ParametersHolder, GetWhoIsOnTabUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetWhoIsOnTabUseCase {
        // Reads through the ShiftRepository resolved from the scope by class; the ParametersHolder parameters
        // are unused here.
        return GetWhoIsOnTabUseCase(scope.get<ShiftRepository>())
    }
}
