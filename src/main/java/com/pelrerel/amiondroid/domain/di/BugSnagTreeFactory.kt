package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.bases.usecases.AppScopedUseCaseLauncher
import com.pelrerel.amiondroid.domain.features.logging.BugSnagTree
import com.pelrerel.amiondroid.domain.features.logging.usecases.GetLoggingConfigUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

/**
 * The first argument comes from scope.androidContext() rather than a class lookup; the launcher and
 * GetLoggingConfigUseCase follow in constructor order.
 */
internal object BugSnagTreeFactory : Function2<Scope, ParametersHolder, BugSnagTree> {
    override fun invoke(scope: Scope, it: ParametersHolder): BugSnagTree =
        BugSnagTree(
            scope.androidContext(),
            scope.get<AppScopedUseCaseLauncher>(),
            scope.get<GetLoggingConfigUseCase>()
        )
}
