/*
 * Koin module that builds the app's data-layer singletons: Firebase services, shared preferences,
 * the Room database, OkHttp clients, Retrofit instances, API interfaces, Moshi and an Apollo
 * client. Network requests pass through three stages: an OkHttp client is built with its cache,
 * auth and timeouts, RetrofitFactory binds that client to one base URL, and retrofit.create turns
 * it into an API interface. The private string constants are Koin qualifiers that link each
 * provider to the parameters that consume it. Because of @Single, each provider runs once per Koin
 * container and its result is shared by every consumer.
 */
package com.pelrerel.amiondroid.sources

import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.bugsnag.android.okhttp.BugsnagOkHttpPlugin
import com.pelrerel.amiondroid.domain.BuildConfig
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.CurrentEnvironmentSource
import com.pelrerel.amiondroid.domain.utils.AppScope
import com.pelrerel.amiondroid.sources.firebase.FirebaseOptionsFactory
import com.pelrerel.amiondroid.sources.models.DynamicEnvironmentResponse
import com.pelrerel.amiondroid.sources.rest.HostUrlFactory
import com.pelrerel.amiondroid.sources.rest.RetrofitFactory
import com.pelrerel.amiondroid.sources.rest.adapters.DateJsonAdapter
import com.pelrerel.amiondroid.sources.rest.api.AmionApi
import com.pelrerel.amiondroid.sources.rest.api.DynamicEnvironmentsApi
import com.pelrerel.amiondroid.sources.rest.api.PushNotificationsApi
import com.pelrerel.amiondroid.sources.rest.interceptors.EnvironmentAuthInterceptor
import com.pelrerel.amiondroid.sources.room.AmionRoomDatabase
import com.pelrerel.amiondroid.sources.room.DatabaseMigrations
import com.pelrerel.auth.contracts.sources.RetryAuthenticator
import com.pelrerel.auth.domain.sources.interceptors.OAuthInterceptor
import com.pelrerel.auth.repositories.AuthConfigPropertiesProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import retrofit2.Retrofit

/**
 * In OkHttp, a leading double asterisk matches the named domain and its subdomains at any depth,
 * so every such host is pinned.
 */
private const val CERT_PIN_PATTERN = "**.service.example"

/**
 * Base64 SHA-256 public-key pins. A connection to a host that matches the pattern succeeds only if
 * at least one of these pins matches a certificate in its chain.
 */
internal val SSL_CERTS = arrayOf(
  "sha256/x4QzPSC810K5/cMjb05Qm4k3Bw5zBn4lTdO/nEW/Td4= ",
  "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E="
)

private const val ACCOUNTS_RETROFIT = "ACCOUNTS_RETROFIT"
private const val PELREREL_RETROFIT = "PELREREL_RETROFIT"
private const val ENVIRONMENTS_RETROFIT = "ENVIRONMENTS_RETROFIT"
private const val PUSH_NOTIFICATION_RETROFIT = "PUSH_NOTIFICATION_RETROFIT"

/**
 * Size cap of each on-disk HTTP cache, 10 MiB.
 */
private const val HTTP_CACHE_SIZE = 10L * 1024 * 1024

/**
 * Qualifiers that separate the three OkHttpClient singletons, which would otherwise collide on the
 * same type.
 */
private const val INTERNAL_OKHTTP = "INTERNAL_OKHTTP"
private const val EXTERNAL_OKHTTP = "EXTERNAL_OKHTTP"
private const val EXTERNAL_AUTH_OKHTTP = "EXTERNAL_AUTH_OKHTTP"

@Module
@ComponentScan
@Suppress("UnusedPrivateMember")
class SourcesModule {
  /**
   * Single [FirebaseApp] to be used for all services.
   */
  @Single
  fun firebaseApp(
    application: Application,
    factory: FirebaseOptionsFactory
  ): FirebaseApp {
    return FirebaseApp.initializeApp(application, factory.getFirebaseOptions())
  }

  /**
   * [FirebaseMessaging] to be used throughout the app.
   */
  @Single
  fun firebaseMessaging(firebaseApp: FirebaseApp): FirebaseMessaging = firebaseApp.get(FirebaseMessaging::class.java)

  /**
   * [FirebaseRemoteConfig] instance to be used throughout the app.
   */
  @Single
  fun firebaseRemoteConfig(firebaseApp: FirebaseApp): FirebaseRemoteConfig =
    FirebaseRemoteConfig.getInstance(firebaseApp)

  @Single
  fun authConfigPropertiesProvider(
    hostUrlFactory: HostUrlFactory,
    currentEnvironmentSource: CurrentEnvironmentSource
  ): AuthConfigPropertiesProvider {
    // Both inputs are needed because the auth settings depend on host URLs that vary with the
    // currently selected environment.
    return AuthConfigPropertiesProviderImpl(hostUrlFactory, currentEnvironmentSource)
  }

  @Single
  fun sharedPreferences(application: Application): SharedPreferences {
    // The packageName plus "_preferences" name matches the file that AndroidX PreferenceManager
    // uses for default preferences, so both APIs read and write the same values.
    return application.getSharedPreferences(
      "${application.packageName}_preferences", Context.MODE_PRIVATE
    )
  }

  @Single
  fun bugsnagOkHttpPlugin(): BugsnagOkHttpPlugin {
    return BugsnagOkHttpPlugin()
  }

  /**
   * The qualifier names below pair each Retrofit with its API. The AMION, PELREREL and PNA
   * Retrofits all share the one internal client, so they share its pinning, auth and timeouts.
   */
  @Named(ACCOUNTS_RETROFIT)
  @Single
  fun amionRetrofit(
    @Named(INTERNAL_OKHTTP) okHttpClient: OkHttpClient,
    retrofitFactory: RetrofitFactory
  ): Retrofit = retrofitFactory.create(okHttpClient, DoxEndpoint.AMION)

  @Named(PELREREL_RETROFIT)
  @Single
  fun pelrerelRetrofit(
    @Named(INTERNAL_OKHTTP) okHttpClient: OkHttpClient,
    retrofitFactory: RetrofitFactory
  ): Retrofit = retrofitFactory.create(okHttpClient, DoxEndpoint.PELREREL)

  /**
   * Unlike the other Retrofits, this one takes a fixed base URL and the environment-auth client,
   * so its calls skip certificate pinning, OAuth and the retry authenticator.
   */
  @Named(ENVIRONMENTS_RETROFIT)
  @Single
  fun environmentsRetrofit(
    @Named(EXTERNAL_AUTH_OKHTTP) okHttpClient: OkHttpClient,
    retrofitFactory: RetrofitFactory
  ): Retrofit = retrofitFactory.create(okHttpClient, "https://dynamic.service.example")

  @Named(PUSH_NOTIFICATION_RETROFIT)
  @Single
  fun pnaRetrofit(
    @Named(INTERNAL_OKHTTP) okHttpClient: OkHttpClient,
    retrofitFactory: RetrofitFactory
  ): Retrofit = retrofitFactory.create(okHttpClient, DoxEndpoint.PNA)

  @Single
  fun amionRoomDatabase(application: Application): AmionRoomDatabase {
    // Room picks the shortest migration path. A database at version 1 jumps straight to 3 through
    // MIGRATION_1_3, then steps 3→4 through 7→8, while one at version 2 starts with MIGRATION_2_3.
    return Room.databaseBuilder(
      application,
      AmionRoomDatabase::class.java,
      "Amion_database"
    )
      .addMigrations(
        DatabaseMigrations.MIGRATION_1_3,
        DatabaseMigrations.MIGRATION_2_3,
        DatabaseMigrations.MIGRATION_3_4,
        DatabaseMigrations.MIGRATION_4_5,
        DatabaseMigrations.MIGRATION_5_6,
        DatabaseMigrations.MIGRATION_6_7,
        DatabaseMigrations.MIGRATION_7_8
      )
      .fallbackToDestructiveMigration()
      .build()
  }

  @Single
  fun accountManager(application: Application): AccountManager {
    return AccountManager.get(application)
  }

  @Single
  fun amionApi(@Named(ACCOUNTS_RETROFIT) retrofit: Retrofit): AmionApi {
    return retrofit.create(AmionApi::class.java)
  }

  @Single
  fun environmentsApi(@Named(ENVIRONMENTS_RETROFIT) retrofit: Retrofit): DynamicEnvironmentsApi {
    return retrofit.create(DynamicEnvironmentsApi::class.java)
  }

  @Single
  fun pnaApi(@Named(PUSH_NOTIFICATION_RETROFIT) retrofit: Retrofit): PushNotificationsApi {
    return retrofit.create(PushNotificationsApi::class.java)
  }

  /**
   * Shared by the AMION, PELREREL and PNA Retrofits and by Apollo. Any change here affects all of
   * their traffic.
   */
  @Named(INTERNAL_OKHTTP)
  @Single
  fun internalOkHttpClient(
    application: Application,
    oAuthInterceptor: OAuthInterceptor,
    retryAuthenticator: RetryAuthenticator,
    bugsnagOkHttpPlugin: BugsnagOkHttpPlugin
  ): OkHttpClient {

    // Every entry in SSL_CERTS is added under the same pattern, so any one of those keys can
    // satisfy the pin check.
    val pinner = CertificatePinner.Builder()
      .apply {
        SSL_CERTS.forEach { cert ->
          add(CERT_PIN_PATTERN, cert)
        }
      }.build()

    // Each client gets its own cache directory, because two OkHttp Cache instances must not write
    // to the same directory.
    return OkHttpClient.Builder()
      .cache(
        cache = Cache(File(application.cacheDir, "http-cache"), HTTP_CACHE_SIZE)
      )
      .authenticator(retryAuthenticator)
      .addInterceptor(oAuthInterceptor)
      .connectTimeout(15, TimeUnit.SECONDS)
      .writeTimeout(15, TimeUnit.SECONDS)
      .readTimeout(15, TimeUnit.SECONDS)
      .certificatePinner(pinner)
      .eventListener(bugsnagOkHttpPlugin)
      .build()
  }

  @Named(EXTERNAL_AUTH_OKHTTP)
  @Single
  fun externalAuthOkHttpClient(
    application: Application,
    environmentAuthInterceptor: EnvironmentAuthInterceptor
  ): OkHttpClient {

    // This client has no authenticator, so a 401 response is returned to the caller as is, with no
    // retry.
    return OkHttpClient.Builder()
      .cache(
        cache = Cache(File(application.cacheDir, "http-cache-environments"), HTTP_CACHE_SIZE)
      )
      .addInterceptor(environmentAuthInterceptor)
      .connectTimeout(15, TimeUnit.SECONDS)
      .writeTimeout(15, TimeUnit.SECONDS)
      .readTimeout(15, TimeUnit.SECONDS)
      .build()
  }

  /**
   * Debug builds log the headers and full bodies of every request and response sent through this
   * client; release builds log nothing.
   */
  @Named(EXTERNAL_OKHTTP)
  @Single
  fun externalOkHttpClient(): OkHttpClient {
    // This client has no cache, pinning or auth interceptor, only logging and the same 15-second
    // timeouts.
    return OkHttpClient.Builder()
      .addInterceptor(HttpLoggingInterceptor().apply { level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE })
      .connectTimeout(15, TimeUnit.SECONDS)
      .writeTimeout(15, TimeUnit.SECONDS)
      .readTimeout(15, TimeUnit.SECONDS)
      .build()
  }

  @Single
  @SuppressLint("CheckResult")
  fun moshi(): Moshi {
    return Moshi.Builder()
      .add(DateJsonAdapter)
      .build()
      .also {
        // Creates the list adapter eagerly; Moshi caches it for later lookups.
        it
          .adapter<List<DynamicEnvironmentResponse>>(
            Types.newParameterizedType(List::class.java, DynamicEnvironmentResponse::class.java)
          )
      }
  }

  @Single
  fun apolloClient(
    @Named(INTERNAL_OKHTTP) okHttpClient: OkHttpClient,
    hostUrlFactory: HostUrlFactory
  ): ApolloClient {
    return ApolloClient.Builder()
      .serverUrl("${hostUrlFactory.getUrl(DoxEndpoint.GRAPHQL)}/graphql")
      .okHttpClient(okHttpClient)
      .build()
  }

  /**
   * The existing AppScope is returned and also registered as a CoroutineScope under this name, so
   * auth code that asks for the named scope gets the app-wide scope rather than a new one.
   */
  @Single(binds = [CoroutineScope::class])
  @Named("AUTH_COROUTINE_SCOPE")
  fun authCoroutineScope(appScope: AppScope) = appScope
}
