package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.sources.gql.ApolloSource
import com.pelrerel.amiondroid.sources.gql.ApolloSourceInteractor

import lib.DependencyScope
import lib.GraphQlClient
import lib.InjectionParameters

internal object SourcesComponentModule17 : Function2<DependencyScope, InjectionParameters, ApolloSource> {
    override fun invoke(
        `$this$single`: DependencyScope,
        it: InjectionParameters,
    ): ApolloSource {
        // Both dependencies come from the same scope; the casts throw ClassCastException if a
        // binding of the wrong type is registered under either class.
        return ApolloSource(`$this$single`.get(null, GraphQlClient::class, null) as GraphQlClient, `$this$single`.get(null, ApolloSourceInteractor::class, null) as ApolloSourceInteractor)
    }
}
