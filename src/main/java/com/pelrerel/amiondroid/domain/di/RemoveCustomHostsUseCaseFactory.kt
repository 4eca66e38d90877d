/*
 * Builds a RemoveCustomHostsUseCase for Koin from the environmentEditorPrefs held in the resolving
 * scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.RemoveCustomHostsUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [RemoveCustomHostsUseCase] Factory
 */
internal object RemoveCustomHostsUseCaseFactory : Function2<Scope, ParametersHolder, RemoveCustomHostsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoveCustomHostsUseCase {
        // The lookup type is inferred from the named constructor parameter; Koin throws if that
        // type has no definition reachable from this scope.
        return RemoveCustomHostsUseCase(environmentEditorPrefs = scope.get())
    }
}
