/*
 * Koin definition that builds AuthConfigPropertiesProviderImpl from the current environment
 * source, the migration repository and the AUTH host URL. The URL comes from
 * SourcesComponent.getHostUrl, so a custom AUTH host, when the use case yields one, wins over the
 * environment's domain URL. The URL is passed as a String, so it is read once, when the provider
 * is created.
 */
package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.domain.features.account.repositories.MigrationRepository
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.CurrentEnvironmentSource
import com.pelrerel.amiondroid.sources.AuthConfigPropertiesProviderImpl
import com.pelrerel.auth.repositories.AuthConfigPropertiesProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthConfigPropertiesProviderDefinition :
    Function2<Scope, ParametersHolder, AuthConfigPropertiesProvider> {
    override fun invoke(scope: Scope, it: ParametersHolder): AuthConfigPropertiesProvider =
        AuthConfigPropertiesProviderImpl(
            scope.get<CurrentEnvironmentSource>(),
            scope.get<MigrationRepository>(),
            with(SourcesComponent) { scope.getHostUrl(DoxEndpoint.AUTH) },
        )
}
