/*
 * Builds GetRemoteLoggingConfigUseCase over the LoggingConfigRepository resolved from the Koin
 * scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.logging.repositories.LoggingConfigRepository
import com.pelrerel.amiondroid.domain.features.logging.usecases.GetRemoteLoggingConfigUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetRemoteLoggingConfigUseCaseFactory : Function2<Scope, ParametersHolder, GetRemoteLoggingConfigUseCase> {
    /**
     * GetLoggingConfigUseCaseFactory resolves this use case, so it sits one step below the logging
     * config that BugSnagTreeFactory pulls in.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): GetRemoteLoggingConfigUseCase =
        GetRemoteLoggingConfigUseCase(
            scope.get<LoggingConfigRepository>()
        )
}
