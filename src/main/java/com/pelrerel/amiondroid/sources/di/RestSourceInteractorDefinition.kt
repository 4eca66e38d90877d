/*
 * Koin definition that creates a RestSourceInteractor with no arguments; SourcesComponent
 * registers it as a single, so one instance is shared.
 */
package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.sources.rest.interactors.RestSourceInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RestSourceInteractorDefinition : Function2<Scope, ParametersHolder, RestSourceInteractor> {
    override fun invoke(scope: Scope, it: ParametersHolder): RestSourceInteractor =
        RestSourceInteractor()
}
