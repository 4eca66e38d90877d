/*
 * Supplies the domain-layer AppScopedUseCaseLauncher by wrapping the CoroutineScope bound in Koin
 * in the presentation implementation.
 */
package com.pelrerel.amiondroid.presentation.di

import com.pelrerel.amiondroid.domain.bases.usecases.AppScopedUseCaseLauncher
import com.pelrerel.amiondroid.presentation.bases.AppScopedUseCaseLauncherImpl
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppScopedUseCaseLauncherDefinition : (Scope, ParametersHolder) -> AppScopedUseCaseLauncher {
    /**
     * This needs a CoroutineScope binding to be resolvable in the same scope; without one,
     * resolution fails here.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AppScopedUseCaseLauncher =
        AppScopedUseCaseLauncherImpl(scope.get<CoroutineScope>())
}
