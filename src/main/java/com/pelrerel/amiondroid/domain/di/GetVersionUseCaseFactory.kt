/*
 * Builds a GetVersionUseCase for Koin from the application and sdkMigrationHelper held in the
 * resolving scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.system.usecases.GetVersionUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [GetVersionUseCase] Factory
 */
internal object GetVersionUseCaseFactory : Function2<Scope, ParametersHolder, GetVersionUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetVersionUseCase {
        // Both arguments resolve by their parameter types, so the Koin graph must define each of
        // them before this factory runs.
        return GetVersionUseCase(
            application = scope.get(),
            sdkMigrationHelper = scope.get()
        )
    }
}
