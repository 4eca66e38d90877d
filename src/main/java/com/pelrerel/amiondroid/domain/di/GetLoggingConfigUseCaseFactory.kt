/*
 * Assembles GetLoggingConfigUseCase from five Koin lookups: a DateTimeHelper, the remote logging
 * config use case, and the profile, session id and authentication use cases.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.GetDoxProfileUseCase
import com.pelrerel.amiondroid.domain.features.logging.usecases.GetLoggingConfigUseCase
import com.pelrerel.amiondroid.domain.features.logging.usecases.GetRemoteLoggingConfigUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.GetSessionIdUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.IsUserAuthenticatedUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetLoggingConfigUseCaseFactory : Function2<Scope, ParametersHolder, GetLoggingConfigUseCase> {
    /**
     * Arguments are positional and must follow the constructor order; a failure in any lookup
     * aborts the whole build, and BugSnagTreeFactory depends on this result.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): GetLoggingConfigUseCase =
        GetLoggingConfigUseCase(
            scope.get<DateTimeHelper>(),
            scope.get<GetRemoteLoggingConfigUseCase>(),
            scope.get<GetDoxProfileUseCase>(),
            scope.get<GetSessionIdUseCase>(),
            scope.get<IsUserAuthenticatedUseCase>()
        )
}
