/*
 * Registers the app's data layer in Koin: three OkHttp clients told apart by name, one shared
 * Moshi, four Retrofit APIs, the account, preferences, REST and Apollo sources, and the Room
 * database. Every entry is a single, so it is built on first request and reused after that. Koin
 * resolves dependencies by type or name at that moment, so declaration order does not matter.
 * Several builders call get for types with no definition in this module, such as OAuthInterceptor,
 * RetryAuthenticator, RestRequestHelper and GetCustomHostUseCase, and resolving them fails unless
 * another loaded module defines them.
 */
package com.pelrerel.amiondroid.sources.di

import android.os.Build
import androidx.room.Room
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.di.Component
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.CurrentEnvironmentSource
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCustomHostUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.IsMaestroHeaderEnabledUseCase
import com.pelrerel.amiondroid.domain.features.session.sources.DeviceAccountSource
import com.pelrerel.amiondroid.domain.utils.RestRequestHelper
import com.pelrerel.amiondroid.sources.gql.ApolloSourceInteractor
import com.pelrerel.amiondroid.sources.models.DynamicEnvironmentResponse
import com.pelrerel.amiondroid.sources.prefs.DataStoreSource
import com.pelrerel.amiondroid.sources.prefs.SharedPrefsSource
import com.pelrerel.amiondroid.sources.rest.RestSource
import com.pelrerel.amiondroid.sources.rest.adapters.DateJsonAdapter
import com.pelrerel.amiondroid.sources.rest.api.AmionApi
import com.pelrerel.amiondroid.sources.rest.api.PelrerelApi
import com.pelrerel.amiondroid.sources.rest.api.DynamicEnvironmentsApi
import com.pelrerel.amiondroid.sources.rest.api.PushNotificationsApi
import com.pelrerel.amiondroid.sources.rest.interactors.RestSourceInteractor
import com.pelrerel.amiondroid.sources.rest.interceptors.EnvironmentAuthInterceptor
import com.pelrerel.amiondroid.sources.rest.interceptors.MaestroHeaderInterceptor
import com.pelrerel.amiondroid.sources.room.AmionRoomDatabase
import com.pelrerel.amiondroid.sources.room.DatabaseMigrations
import com.pelrerel.auth.contracts.sources.RetryAuthenticator
import com.pelrerel.auth.domain.sources.interceptors.OAuthInterceptor
import com.pelrerel.auth.repositories.AuthConfigPropertiesProvider
import android.accounts.AccountManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object SourcesComponent : Component {

    override val module: Module = module { SourcesComponentModule() }

    override val dependencies: List<Component> = emptyList()

    private fun Module.SourcesComponentModule() {
        single<AuthConfigPropertiesProvider>(definition = AuthConfigPropertiesProviderDefinition)

        // These three names are the same strings passed as clientName to createRetrofit; a
        // mismatch there makes the named lookup fail at first use.
        single(named("internal")) { buildInternalOkHttp() }
        single(named("unauthenticated-external")) { buildExternalOkHttp() }
        // Building "external" also resolves "internal", because it reuses that client's Cache.
        single(named("external")) { buildExternalAuthenticatedOkHttp() }
        single { buildMoshi() }

        // Each API gets its own Retrofit, pairing a named client with the host for one
        // DoxEndpoint. For example, AmionApi uses the "internal" client and the AMION host. The
        // host is resolved once, when the single is created.
        single<PushNotificationsApi> {
            createRetrofit("internal", getHostUrl(DoxEndpoint.PUSH_NOTIFICATIONS))
                .create(PushNotificationsApi::class.java)
        }
        single<AmionApi> {
            createRetrofit("internal", getHostUrl(DoxEndpoint.AMION)).create(AmionApi::class.java)
        }
        single<PelrerelApi> {
            createRetrofit("external", getHostUrl(DoxEndpoint.PELREREL)).create(PelrerelApi::class.java)
        }
        // This client has no auth interceptor, so dynamic environment requests carry no
        // credentials from this module.
        single<DynamicEnvironmentsApi> {
            createRetrofit("unauthenticated-external", getHostUrl(DoxEndpoint.PERSONALIZATION))
                .create(DynamicEnvironmentsApi::class.java)
        }

        single<AccountManager>(definition = AccountManagerDefinition)
        single<DeviceAccountSource>(definition = DeviceAccountSourceDefinition)
        single<SharedPrefsSource>(definition = SharedPrefsSourceDefinition)
        single<DataStoreSource>(definition = DataStoreSourceDefinition)

        single<RestSourceInteractor>(definition = RestSourceInteractorDefinition)

        single<RestSource>(definition = RestSourceDefinition)

        single<ApolloSourceInteractor>(definition = ApolloSourceInteractorDefinition)

        // The database single is opened lazily, on the first request for AmionRoomDatabase.
        single { createRoomDatabase() }
    }

    /**
     * Shares the internal client's Cache object rather than opening a second Cache on the same
     * http-cache directory. It adds none of the internal client's OAuth interceptor, authenticator
     * or Maestro header. EnvironmentAuthInterceptor handles auth instead, with the same 15-second
     * timeouts.
     */
    private fun Scope.buildExternalAuthenticatedOkHttp(): OkHttpClient =
        OkHttpClient.Builder()
            .cache(get<OkHttpClient>(named("internal")).cache)
            .addInterceptor(EnvironmentAuthInterceptor(get<RestRequestHelper>()))
            .writeTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .connectTimeout(15L, TimeUnit.SECONDS)
            .build()

    /**
     * Logs full request and response bodies through HttpLoggingInterceptor, and has no cache and
     * no auth handling.
     */
    private fun Scope.buildExternalOkHttp(): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
            .writeTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .connectTimeout(15L, TimeUnit.SECONDS)
            .build()

    /**
     * Client for the internal APIs. OkHttp runs application interceptors in the order they are
     * added, so OAuthInterceptor sees each request before MaestroHeaderInterceptor. OkHttp calls
     * the authenticator when a response demands authentication, such as a 401.
     */
    private fun Scope.buildInternalOkHttp(): OkHttpClient {
        val interceptor = get<OAuthInterceptor>()
        val authenticator = get<RetryAuthenticator>()
        // HTTP_CACHE_SIZE caps the disk cache, in bytes, under the app's cacheDir/http-cache.
        val builder = OkHttpClient.Builder()
            .cache(Cache(File(androidApplication().cacheDir, "http-cache"), HTTP_CACHE_SIZE))
            .authenticator(authenticator)
            .addInterceptor(interceptor)
            .addInterceptor(MaestroHeaderInterceptor(get<IsMaestroHeaderEnabledUseCase>()))
            .writeTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .connectTimeout(15L, TimeUnit.SECONDS)
        // Certificate pinning is only applied below API level 24
        if (Build.VERSION.SDK_INT < 24) {
            // A host matching CERT_PIN_PATTERN must present a certificate chain whose pin is among
            // SSL_CERTS, or the connection fails.
            builder.certificatePinner(
                CertificatePinner.Builder()
                    .add(CERT_PIN_PATTERN, *SSL_CERTS)
                    .build()
            )
        }
        return builder.build()
    }

    private fun buildMoshi(): Moshi {
        val moshi = Moshi.Builder()
            .add(DateJsonAdapter)
            .build()
        // Creates the adapter for lists of dynamic environments up front
        moshi.adapter<List<DynamicEnvironmentResponse>>(
            Types.newParameterizedType(List::class.java, DynamicEnvironmentResponse::class.java)
        )
        // The adapter returned by that call is not kept; only the Moshi instance is returned.
        return moshi
    }

    /**
     * Builds Retrofit for one base URL, with the shared Moshi for bodies and the OkHttp single
     * registered under clientName. Retrofit's baseUrl rejects a URL whose path does not end in
     * "/".
     */
    private fun Scope.createRetrofit(clientName: String, url: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(MoshiConverterFactory.create(get<Moshi>()))
            .client(get<OkHttpClient>(named(clientName)))
            .build()

    /**
     * Opens "Amion_database" in the app's database directory. MIGRATION_1_2 upgrades schema
     * version 1 to 2. For any version change with no registered migration,
     * fallbackToDestructiveMigration drops and recreates the tables, so stored data is lost.
     */
    private fun Scope.createRoomDatabase(): AmionRoomDatabase =
        Room.databaseBuilder(androidApplication(), AmionRoomDatabase::class.java, "Amion_database")
            .addMigrations(DatabaseMigrations.MIGRATION_1_2)
            .fallbackToDestructiveMigration()
            .build()

    /**
     * Asks GetCustomHostUseCase first. When getOrNull gives null, it falls back to the current
     * environment's domain URL for the same endpoint, so with no custom host for AMION the result
     * is the environment's AMION domain. The function is internal so
     * AuthConfigPropertiesProviderDefinition can call it through with(SourcesComponent).
     */
    internal fun Scope.getHostUrl(endpoint: DoxEndpoint): String =
        get<GetCustomHostUseCase>().invoke(endpoint).getOrNull()
            ?: get<CurrentEnvironmentSource>().getCurrentEnvironment().getDomainUrl(endpoint)
}
