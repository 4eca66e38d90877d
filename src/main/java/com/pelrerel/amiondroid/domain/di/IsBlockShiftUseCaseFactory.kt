/*
 * Builds the block-shift check with no constructor arguments, so creating it never performs a
 * scope lookup.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.whoison.usecases.IsBlockShiftUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val IsBlockShiftUseCaseFactory: Scope.(ParametersHolder) -> IsBlockShiftUseCase = { parametersHolder ->
    IsBlockShiftUseCase(
    )
}
