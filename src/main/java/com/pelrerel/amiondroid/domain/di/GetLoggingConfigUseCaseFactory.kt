package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.GetDoxProfileUseCase
import com.pelrerel.amiondroid.domain.features.logging.usecases.GetLoggingConfigUseCase
import com.pelrerel.amiondroid.domain.features.logging.usecases.GetRemoteLoggingConfigUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.GetSessionIdUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.IsUserAuthenticatedUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import o.bm3
import o.cc4

/**
 * Five dependencies are resolved in the exact order of the GetLoggingConfigUseCase constructor.
 * Each cast fails with ClassCastException if scope returns another type, and
 * GetRemoteLoggingConfigUseCase must itself be resolvable, so its factory must be registered too.
 */
internal object GetLoggingConfigUseCaseFactory : Function2<cc4, bm3, GetLoggingConfigUseCase> {
    override fun invoke(scope: cc4, it: bm3): GetLoggingConfigUseCase =
        GetLoggingConfigUseCase(
            scope.a(null, DateTimeHelper::class, null) as DateTimeHelper,
            scope.a(null, GetRemoteLoggingConfigUseCase::class, null) as GetRemoteLoggingConfigUseCase,
            scope.a(null, GetDoxProfileUseCase::class, null) as GetDoxProfileUseCase,
            scope.a(null, GetSessionIdUseCase::class, null) as GetSessionIdUseCase,
            scope.a(null, IsUserAuthenticatedUseCase::class, null) as IsUserAuthenticatedUseCase
        )
}
