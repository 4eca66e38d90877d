/*
 * Creates CleanupTokensUseCase for Koin from the MigrationRepository resolved in the calling
 * scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.MigrationRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.CleanupTokensUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Monomorphic Koin lambda for CleanupTokensUseCase.
internal object CleanupTokensUseCaseFactory : (Scope, ParametersHolder) -> CleanupTokensUseCase {
      override operator fun invoke(s: Scope, p: ParametersHolder): CleanupTokensUseCase {
        // If MigrationRepository cannot be resolved, Koin's get throws, which also stops
        // PostAuthenticationUseCase from resolving because it depends on this use case.
        return CleanupTokensUseCase(s.get<MigrationRepository>(), )
      }
}
