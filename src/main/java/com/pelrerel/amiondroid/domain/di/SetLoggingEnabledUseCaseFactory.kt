/*
 * Builds a SetLoggingEnabledUseCase for Koin, handing it the debug drawer preferences from the
 * given scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.logging.usecases.SetLoggingEnabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetLoggingEnabledUseCaseFactory : (Scope, ParametersHolder) -> SetLoggingEnabledUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): SetLoggingEnabledUseCase {
        // This resolves the same preferences type as GetLoggingEnabledUseCaseFactory, which is
        // what the getter later reads.
        return SetLoggingEnabledUseCase(
            debugDrawerPrefs = scope.get(),
        )
    }
}
