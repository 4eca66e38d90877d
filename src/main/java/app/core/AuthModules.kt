/*
 * Wires the sign-in SDK into Koin. Most definitions are singles, built on the first get and then
 * shared; interceptors, the authenticator, the mapper, the notifier and the workers are factories,
 * so each get builds a new one. HTTP clients are stacked by name: a timeout client is copied with
 * newBuilder, a logging listener is added, then interceptors and an authenticator, and each named
 * Retrofit wraps one of these clients. Two encrypted preference files hold the session values and
 * the ID token shared with sibling apps. Because singles are built on first use, the config read
 * for the base url happens only when the first API is created.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.webkit.CookieManager
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import com.pelrerel.auth.contracts.repositories.SessionRepository
import com.pelrerel.auth.contracts.repositories.SessionWithClientRepository
import com.pelrerel.auth.contracts.sources.RetryAuthenticator
import com.pelrerel.auth.domain.helpers.AuthenticatedHelper
import com.pelrerel.auth.domain.helpers.DeviceApprovalRequester
import com.pelrerel.auth.domain.helpers.DpopHelper
import com.pelrerel.auth.domain.helpers.HeaderProvider
import com.pelrerel.auth.domain.helpers.JwtDecoder
import com.pelrerel.auth.domain.helpers.OAuthHelper
import com.pelrerel.auth.domain.helpers.TargetAppHelper
import com.pelrerel.auth.domain.helpers.TokenHelper
import com.pelrerel.auth.domain.sources.AuthenticatedSource
import com.pelrerel.auth.domain.sources.CrossAppDataSource
import com.pelrerel.auth.domain.sources.SessionMemoryCache
import com.pelrerel.auth.domain.sources.SessionPrefs
import com.pelrerel.auth.domain.sources.SessionSource
import com.pelrerel.auth.domain.sources.interceptors.BasicInterceptor
import com.pelrerel.auth.domain.sources.interceptors.BasicWithDPoPInterceptor
import com.pelrerel.auth.domain.sources.interceptors.OAuthBearerInterceptor
import com.pelrerel.auth.domain.sources.interceptors.OAuthInterceptor
import com.pelrerel.auth.platform.crossapplogin.DeviceApprovalWorker
import com.pelrerel.auth.platform.crossapplogin.RequestDeviceAccessTokenWorker
import com.pelrerel.auth.sources.interceptors.BasicInterceptorImpl
import com.pelrerel.auth.sources.interceptors.BasicWithDPoPInterceptorImpl
import com.pelrerel.auth.sources.interceptors.OAuthBearerInterceptorImpl
import com.pelrerel.auth.sources.interceptors.OAuthInterceptorImpl
import com.pelrerel.auth.sources.interceptors.RetryAuthenticatorImpl
import com.pelrerel.auth.sources.rest.AuthClientTokenApi
import com.pelrerel.auth.sources.rest.AuthUserTokenApi
import com.pelrerel.auth.sources.rest.AuthenticatedApi
import com.pelrerel.auth.sources.rest.PublicApi
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.LoggingEventListener
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.binds
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The sign-in SDK's definitions, as its registrations name them (AuthKoinModule: session and
 * helpers; AuthModuleInit: sources, REST APIs, the named Retrofit and OkHttp clients, mapper,
 * interceptors and authenticator; AuthServiceFactory: WorkManager, workers, notifier). The app
 * supplies AuthLogger, AuthConfigPropertiesProvider and NotificationManagerWrapper.
 */
val authModule: Module = module {
    // The sixteen dependencies are resolved by type, and binds makes this one instance also answer
    // requests for SessionRepository and SessionWithClientRepository.
    single {
        AuthSessionRepository(
            get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(),
        )
    } binds arrayOf(SessionRepository::class, SessionWithClientRepository::class)
    // Config is read through this one instance: newRetrofit, HeaderProviderImpl and
    // TokenHelperImpl each call createConfig on it.
    single<AuthConfigSource> { EnvironmentHolder(androidApplication(), get(), get()) }
    // inject() passes a Lazy, so TokenHelper is not resolved while the provider is built but only
    // when the Bearer or DPoP header is first read.
    single<HeaderProvider> { HeaderProviderImpl(get(), get(), inject(), get()) }
    single<OAuthHelper> { OAuthHelperImpl(get(), get(), get()) }
    single { JwtValidator(get(), get(), get(), get()) }
    single { PkceHelper(get()) }
    single { JwksCache(get(), get()) }
    single<DpopHelper> { DpopHelperImpl(get(), get(), get()) }
    single<TokenHelper> { TokenHelperImpl(get(), get(), get(), get(), get(), get(), get()) }
    single<AuthenticatedHelper> { AuthenticatedHelperImpl() }
    // The decoder gets its own Moshi, because this module registers none.
    single<JwtDecoder> { JwtDecoderImpl(Moshi.Builder().build()) }
    single { TimeProvider() }
    single { ServiceConfig() }
    single { CookieManager.getInstance() }
    // There is one shared instance, so its lazy keystore is opened once for the process.
    single { KeyStoreConfig() }

    single<SessionSource> { AuthSessionSource(get(), get(), get(), get(), get()) }
    // TokenStore is built inline because the module registers no TokenStore definition.
    single<AuthenticatedSource> { AuthenticatedRepository(get(), TokenStore(), get()) }
    single<SessionMemoryCache> { SessionMemoryCacheImpl() }
    // This file holds the session values; the next file holds the cross-app ID token. Both are
    // encrypted by encryptedPreferences below.
    single<SessionPrefs> { EncryptedPrefsStore(encryptedPreferences(androidContext(), "com_pelrerel_auth_preferences_encrypted")) }
    single<CrossAppDataSource> {
        CrossAppDataSourceImpl(encryptedPreferences(androidContext(), "com_pelrerel_auth_cross_app_data_preferences"))
    }
    // Each API follows a chain of names. For example, AuthUserTokenApi uses
    // AUTH_BASIC_DPOP_RETROFIT, which uses BASIC_WITH_DPOP_OKHTTP, which builds on
    // TIMEOUT_LOGGED_OKHTTP and then TIMEOUT_OKHTTP. Its calls therefore get the Basic-with-DPoP
    // interceptor, the logging listener and 15-second timeouts.
    single { retrofit("AUTH_BASIC_DPOP_RETROFIT").create(AuthUserTokenApi::class.java) }
    single { retrofit("AUTH_BASIC_RETROFIT").create(AuthClientTokenApi::class.java) }
    single { retrofit("PUBLIC_API_RETROFIT").create(PublicApi::class.java) }
    single { retrofit("AUTHENTICATED_API_RETROFIT").create(AuthenticatedApi::class.java) }
    single(named("AUTHENTICATED_API_RETROFIT")) { newRetrofit("AUTHENTICATED_OKHTTP") }
    single(named("AUTH_BASIC_DPOP_RETROFIT")) { newRetrofit("BASIC_WITH_DPOP_OKHTTP") }
    // The Basic and public Retrofits wrap the same PUBLIC_API_OKHTTP instance, so client-token and
    // public calls share the Basic interceptor and differ only in their API interface.
    single(named("AUTH_BASIC_RETROFIT")) { newRetrofit("PUBLIC_API_OKHTTP") }
    single(named("PUBLIC_API_RETROFIT")) { newRetrofit("PUBLIC_API_OKHTTP") }
    // This is the base of every client here: 15-second connect, read and write timeouts, and no
    // interceptors.
    single(named("TIMEOUT_OKHTTP")) {
        OkHttpClient.Builder()
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .writeTimeout(15L, TimeUnit.SECONDS)
            .build()
    }
    // newBuilder copies the base client's settings and shares its connection pool, so adding the
    // listener leaves TIMEOUT_OKHTTP itself unchanged.
    single(named("TIMEOUT_LOGGED_OKHTTP")) {
        okHttp("TIMEOUT_OKHTTP").eventListenerFactory(LoggingEventListener.Factory()).build()
    }
    single(named("PUBLIC_API_OKHTTP")) { okHttp("TIMEOUT_LOGGED_OKHTTP").addInterceptor(get<BasicInterceptor>()).build() }
    single(named("BASIC_WITH_DPOP_OKHTTP")) {
        okHttp("TIMEOUT_LOGGED_OKHTTP").addInterceptor(get<BasicWithDPoPInterceptor>()).build()
    }
    single(named("OAUTH_OKHTTP")) { okHttp("TIMEOUT_LOGGED_OKHTTP").addInterceptor(get<OAuthInterceptor>()).build() }
    // This builds on the unlogged base. OkHttp consults the RetryAuthenticator when a response is
    // 401, to decide whether to retry the request with new credentials.
    single(named("AUTHENTICATED_NO_LOGGING_OKHTTP")) {
        okHttp("TIMEOUT_OKHTTP").addInterceptor(get<OAuthInterceptor>()).authenticator(get<RetryAuthenticator>()).build()
    }
    // Adding the logging listener on top gives the authenticated Retrofit the OAuth interceptor,
    // the authenticator and logging together.
    single(named("AUTHENTICATED_OKHTTP")) {
        okHttp("AUTHENTICATED_NO_LOGGING_OKHTTP").eventListenerFactory(LoggingEventListener.Factory()).build()
    }
    factory { SessionMapper() }
    // These are factories, so each client above gets its own interceptor or authenticator
    // instance, resolved once when that client is built.
    factory<RetryAuthenticator> { RetryAuthenticatorImpl(get(), get()) }
    factory<OAuthInterceptor> { OAuthInterceptorImpl(get()) }
    factory<OAuthBearerInterceptor> { OAuthBearerInterceptorImpl(get()) }
    factory<BasicWithDPoPInterceptor> { BasicWithDPoPInterceptorImpl(get()) }
    factory<BasicInterceptor> { BasicInterceptorImpl(get()) }

    single { WorkManager.getInstance(androidContext()) }
    // Workers are registered under their class name as qualifier. The code that creates one must
    // ask by that name and pass the WorkerParameters as the first definition parameter, which
    // params.get() reads.
    factory<ListenableWorker>(named(DeviceApprovalWorker::class.java.name)) { params ->
        DeviceApprovalWorker(androidApplication(), params.get(), get(), get(), get())
    }
    factory<ListenableWorker>(named(RequestDeviceAccessTokenWorker::class.java.name)) { params ->
        RequestDeviceAccessTokenWorker(androidApplication(), params.get(), get(), get())
    }
    // This is a single, so a package set through setCurrentPackageName is seen by
    // DeviceApprovalRequesterImpl, which receives this same instance.
    single<TargetAppHelper> { TargetAppHelperImpl(androidContext()) }
    factory { DeviceApprovalNotifier(androidContext(), get(), get()) }
    single<DeviceApprovalRequester> { DeviceApprovalRequesterImpl(androidContext(), get()) }
}

/** The auth host of the current configuration; read when a client is first built. */
private fun Scope.newRetrofit(okHttpName: String): Retrofit = Retrofit.Builder()
    .baseUrl(get<AuthConfigSource>().createConfig().authorizationUrl.trimEnd('/') + "/")
    .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
    .client(get(named(okHttpName)))
    .build()

/**
 * Looks up a Retrofit by qualifier; the API singles above work only while these strings match the
 * named Retrofit definitions.
 */
private fun Scope.retrofit(name: String): Retrofit = get(named(name))

/**
 * Returns a builder copied from the named client, so callers can add to it and build a new client
 * without changing the registered one.
 */
private fun Scope.okHttp(name: String): OkHttpClient.Builder = get<OkHttpClient>(named(name)).newBuilder()

/** Encrypted preferences under the app's master key (AES-256 GCM values, SIV keys). */
internal fun encryptedPreferences(context: Context, name: String): SharedPreferences = EncryptedSharedPreferences.create(
    context,
    name,
    MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
)
