/*
 * Provides GetClassicUrlUseCase to Koin, injecting the use case that reads the current login
 * account.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.classic.usecases.GetClassicUrlUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Monomorphic Koin lambda for GetClassicUrlUseCase.
internal object GetClassicUrlUseCaseFactory : (Scope, ParametersHolder) -> GetClassicUrlUseCase {
      override operator fun invoke(s: Scope, p: ParametersHolder): GetClassicUrlUseCase {
        // Only the login account use case is fetched from the scope by type, and a missing
        // definition makes Koin's get throw.
        return GetClassicUrlUseCase(s.get<GetCurrentLoginAccountUseCase>(), )
      }
}
