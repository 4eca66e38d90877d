package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.logging.repositories.LoggingConfigRepository
import com.pelrerel.amiondroid.domain.features.logging.usecases.GetRemoteLoggingConfigUseCase
import o.bm3
import o.cc4

/**
 * Builds GetRemoteLoggingConfigUseCase over the LoggingConfigRepository resolved through scope;
 * each lookup passes null for both extra arguments.
 */
internal object GetRemoteLoggingConfigUseCaseFactory : Function2<cc4, bm3, GetRemoteLoggingConfigUseCase> {
    override fun invoke(scope: cc4, it: bm3): GetRemoteLoggingConfigUseCase =
        GetRemoteLoggingConfigUseCase(
            scope.a(null, LoggingConfigRepository::class, null) as LoggingConfigRepository
        )
}
