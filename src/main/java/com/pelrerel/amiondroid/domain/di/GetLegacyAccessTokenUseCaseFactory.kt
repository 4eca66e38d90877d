/*
 * Builds a GetLegacyAccessTokenUseCase for Koin from a migration repository and a cipher helper
 * taken from the scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.session.usecases.GetLegacyAccessTokenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetLegacyAccessTokenUseCaseFactory : (Scope, ParametersHolder) -> GetLegacyAccessTokenUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): GetLegacyAccessTokenUseCase {
        // Both are resolved by their constructor parameter types, so each needs a definition in
        // this scope before this factory can run.
        return GetLegacyAccessTokenUseCase(
            migrationRepository = scope.get(),
            cipherHelper = scope.get(),
        )
    }
}
