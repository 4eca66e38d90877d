/*
 * Builds a GetLoggingEnabledUseCase for Koin, handing it the debug drawer preferences from the
 * given scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.logging.usecases.GetLoggingEnabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetLoggingEnabledUseCaseFactory : (Scope, ParametersHolder) -> GetLoggingEnabledUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): GetLoggingEnabledUseCase {
        // The same preferences type is resolved by SetLoggingEnabledUseCaseFactory, so reads and
        // writes reach whatever that definition provides.
        return GetLoggingEnabledUseCase(
            debugDrawerPrefs = scope.get(),
        )
    }
}
