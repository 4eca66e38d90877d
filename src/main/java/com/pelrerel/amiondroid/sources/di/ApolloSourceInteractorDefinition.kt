/*
 * Koin definition that returns the existing ApolloSourceInteractor value on every resolution
 * instead of constructing one, and ignores the parameters.
 */
package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.sources.gql.ApolloSourceInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApolloSourceInteractorDefinition : Function2<Scope, ParametersHolder, ApolloSourceInteractor> {
    override fun invoke(scope: Scope, it: ParametersHolder): ApolloSourceInteractor =
        ApolloSourceInteractor
}
