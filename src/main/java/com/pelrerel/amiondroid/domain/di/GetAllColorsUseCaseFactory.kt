/*
 * Builds GetAllColorsUseCase for Koin, handing it the ColorsRepository resolved from the scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.settings.colors.sources.ColorsRepository
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.GetAllColorsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Monomorphic Koin lambda for GetAllColorsUseCase.
internal object GetAllColorsUseCaseFactory : (Scope, ParametersHolder) -> GetAllColorsUseCase {
      override operator fun invoke(s: Scope, p: ParametersHolder): GetAllColorsUseCase {
        // Four factories in this package take only ColorsRepository, and each call still
        // constructs a new use case object around it.
        return GetAllColorsUseCase(s.get<ColorsRepository>(), )
      }
}
