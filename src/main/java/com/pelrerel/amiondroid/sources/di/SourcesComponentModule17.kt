/*
 * Supplies an ApolloSource to the Koin scope, built from the ApolloClient and
 * ApolloSourceInteractor that the same scope resolves.
 */
package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.apollographql.apollo3.ApolloClient
import com.pelrerel.amiondroid.sources.gql.ApolloSource
import com.pelrerel.amiondroid.sources.gql.ApolloSourceInteractor

internal object SourcesComponentModule17 : Function2<Scope, ParametersHolder, ApolloSource> {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): ApolloSource {
        // Resolution fails if either dependency has no binding in this scope.
        return ApolloSource(`$this$single`.get<ApolloClient>(), `$this$single`.get<ApolloSourceInteractor>())
    }
}
