/*
 * Supplies ObserveAllColorsUseCase to Koin, wired to the ColorsRepository found in the scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.settings.colors.sources.ColorsRepository
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.ObserveAllColorsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Monomorphic Koin lambda for ObserveAllColorsUseCase.
internal object ObserveAllColorsUseCaseFactory : (Scope, ParametersHolder) -> ObserveAllColorsUseCase {
      override operator fun invoke(s: Scope, p: ParametersHolder): ObserveAllColorsUseCase {
        // GetAllColorsUseCaseFactory takes the same single dependency, and the two differ only in
        // the use case type they construct.
        return ObserveAllColorsUseCase(s.get<ColorsRepository>(), )
      }
}
