package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetWhoIsOnTabUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetWhoIsOnTabUseCaseFactory : Function2<Scope, ParametersHolder, SetWhoIsOnTabUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetWhoIsOnTabUseCase {
        // Writes through the ShiftRepository resolved from the scope by class; the ParametersHolder parameters
        // are unused here.
        return SetWhoIsOnTabUseCase(scope.get<ShiftRepository>())
    }
}
