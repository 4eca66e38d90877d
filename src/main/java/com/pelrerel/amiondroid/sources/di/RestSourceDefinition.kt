/*
 * Koin definition that assembles RestSource from the four Retrofit service interfaces and the
 * shared RestSourceInteractor. In SourcesComponent, PushNotificationsApi and AmionApi go through
 * the "internal" OAuth client, PelrerelApi through "external" and DynamicEnvironmentsApi through
 * "unauthenticated-external". Resolving RestSource therefore builds all three OkHttp clients.
 */
package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.sources.rest.RestSource
import com.pelrerel.amiondroid.sources.rest.api.AmionApi
import com.pelrerel.amiondroid.sources.rest.api.PelrerelApi
import com.pelrerel.amiondroid.sources.rest.api.DynamicEnvironmentsApi
import com.pelrerel.amiondroid.sources.rest.api.PushNotificationsApi
import com.pelrerel.amiondroid.sources.rest.interactors.RestSourceInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RestSourceDefinition : Function2<Scope, ParametersHolder, RestSource> {
    override fun invoke(scope: Scope, it: ParametersHolder): RestSource =
        RestSource(
            scope.get<PushNotificationsApi>(),
            scope.get<AmionApi>(),
            scope.get<PelrerelApi>(),
            scope.get<DynamicEnvironmentsApi>(),
            scope.get<RestSourceInteractor>()
        )
}
