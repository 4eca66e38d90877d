/*
 * Builds an IsReleaseUseCase for Koin; its constructor takes no arguments, so nothing is looked up
 * in the scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.system.usecases.IsReleaseUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [IsReleaseUseCase] Factory
 */
internal object IsReleaseUseCaseFactory : Function2<Scope, ParametersHolder, IsReleaseUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsReleaseUseCase {
        // Each call returns a new instance.
        return IsReleaseUseCase()
    }
}
