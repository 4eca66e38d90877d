/*
 * Wires the app's data layer into one Koin module. It covers caches, preference stores, REST,
 * GraphQL, Firebase and Room sources, plus the HTTP and JSON plumbing beneath them. Each
 * definition is a singleton created lazily the first time something resolves it, so the order of
 * definitions here does not matter, and dependencies passed as get() are looked up by type at
 * creation time. Several concrete sources are registered once and exposed under many domain
 * interfaces through binds, so each of those interfaces resolves to the same shared instance.
 * Retrofit and OkHttp instances share a type and are told apart by the string qualifiers declared
 * at the top.
 */
package com.pelrerel.amiondroid.sources.di

import android.accounts.AccountManager
import com.pelrerel.amiondroid.domain.features.account.sources.AccountCache
import com.pelrerel.amiondroid.domain.features.account.sources.AccountPrefs
import com.pelrerel.amiondroid.domain.features.account.sources.AccountRoom
import com.pelrerel.amiondroid.domain.features.account.sources.AccountSelectionsRoom
import com.pelrerel.amiondroid.domain.features.account.sources.AccountSource
import com.pelrerel.amiondroid.domain.features.account.sources.LegacyPrefs
import com.pelrerel.amiondroid.domain.features.account.sources.StaffCache
import com.pelrerel.amiondroid.domain.features.ads.sources.AdsCache
import com.pelrerel.amiondroid.domain.features.ads.sources.AdsSource
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.CurrentEnvironmentPrefs
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.CurrentEnvironmentSource
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.EnvironmentEditorPrefs
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.QAEnvironmentsPrefs
import com.pelrerel.amiondroid.domain.features.featurelock.sources.FeatureLockPrefs
import com.pelrerel.amiondroid.domain.features.forceupdate.sources.ForceUpdateFirebase
import com.pelrerel.amiondroid.domain.features.ftue.sources.FtuePrefs
import com.pelrerel.amiondroid.domain.features.logging.sources.LoggingConfigFirebase
import com.pelrerel.amiondroid.domain.features.messaging.sources.ConversationsCache
import com.pelrerel.amiondroid.domain.features.messaging.sources.MessagesCache
import com.pelrerel.amiondroid.domain.features.messaging.sources.MessagingSource
import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs
import com.pelrerel.amiondroid.domain.features.pra.sources.PRAPrefs
import com.pelrerel.amiondroid.domain.features.pushnotifications.sources.PushNotificationApiSource
import com.pelrerel.amiondroid.domain.features.pushnotifications.sources.PushNotificationConfigurationPrefs
import com.pelrerel.amiondroid.domain.features.rateapp.sources.AppRatingFirebase
import com.pelrerel.amiondroid.domain.features.rateapp.sources.AppRatingPrefs
import com.pelrerel.amiondroid.domain.features.session.sources.DeviceAccountSource
import com.pelrerel.amiondroid.domain.features.session.sources.SessionPrefs
import com.pelrerel.amiondroid.domain.features.settings.colors.sources.ColorRoom
import com.pelrerel.amiondroid.domain.features.settings.sources.SettingsPrefs
import com.pelrerel.amiondroid.domain.features.whoison.sources.FollowedShiftRoom
import com.pelrerel.amiondroid.domain.features.whoison.sources.ShiftCache
import com.pelrerel.amiondroid.domain.features.whoison.sources.ShiftRoom
import com.pelrerel.amiondroid.domain.features.whoison.sources.ShiftSource
import com.pelrerel.amiondroid.domain.features.whoison.sources.WhoIsOnPrefs
import com.pelrerel.amiondroid.domain.features.whoison.sources.WhoIsOnRoom
import com.pelrerel.amiondroid.domain.utils.RestRequestHelper
import com.pelrerel.amiondroid.sources.firebase.RemoteFirebaseSource
import com.pelrerel.amiondroid.sources.gql.ApolloSource
import com.pelrerel.amiondroid.sources.gql.ApolloSourceInteractor
import com.pelrerel.amiondroid.sources.prefs.DataStoreSource
import com.pelrerel.amiondroid.sources.prefs.SharedPrefsSource
import com.pelrerel.amiondroid.sources.rest.DynamicEnvironmentsSource
import com.pelrerel.amiondroid.sources.rest.RestSource
import com.pelrerel.amiondroid.sources.rest.api.AmionApi
import com.pelrerel.amiondroid.sources.rest.api.PelrerelApi
import com.pelrerel.amiondroid.sources.rest.api.DynamicEnvironmentsApi
import com.pelrerel.amiondroid.sources.rest.api.PushNotificationsApi
import com.pelrerel.amiondroid.sources.rest.interactors.RestSourceInteractor
import com.pelrerel.amiondroid.sources.room.AmionRoomDatabase
import com.pelrerel.amiondroid.sources.room.RoomSource
import com.pelrerel.auth.contracts.AuthLogger
import com.pelrerel.auth.repositories.AuthConfigPropertiesProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ktx.messaging
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import common.ApiTokenProvider
import common.CrashReporter
import common.FirebaseInstallationsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.create

/**
 * Qualifiers that tell the four Retrofit singletons apart. All four share the type Retrofit, so
 * each lookup below must pass the matching named() qualifier to reach the right one.
 */
private const val ENVIRONMENTS_RETROFIT = "ENVIRONMENTS_RETROFIT"
private const val PUSH_NOTIFICATION_RETROFIT = "PUSH_NOTIFICATION_RETROFIT"
private const val ACCOUNTS_RETROFIT = "ACCOUNTS_RETROFIT"
private const val PELREREL_RETROFIT = "PELREREL_RETROFIT"

/**
 * Qualifiers for the OkHttp clients, needed for the same reason: every client is registered under
 * the single type OkHttpClient.
 */
private const val EXTERNAL_OKHTTP = "EXTERNAL_OKHTTP"
private const val EXTERNAL_AUTH_OKHTTP = "EXTERNAL_AUTH_OKHTTP"
private const val INTERNAL_OKHTTP = "INTERNAL_OKHTTP"

private val CERT_PIN_PATTERN = "**.api.example"
private val SSL_CERTS = arrayOf(
    "sha256/x4QzPSC810K5/cMjb05Qm4k3Bw5zBn4lTdO/nEW/Td4= ",
    "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E="
)

/**
 * Holds the module to be loaded at Koin startup. The androidContext() calls inside throw at
 * resolution time unless the container was started with an Android context.
 */
object SourcesComponent {

    val module = module {

        // The auth library's interfaces resolve to the app's own implementations here.
        single<AuthConfigPropertiesProvider> { AmionConfigPropertiesProvider() }
        single<AuthLogger> { AmionAuthLogger() }

        // In-memory caches. As singletons, every consumer shares the same cache contents for the
        // life of the container.
        single<AccountCache> { AccountCache() }
        single<ConversationsCache> { ConversationsCache() }
        single<ShiftCache> { ShiftCache() }
        single<MessagesCache> { MessagesCache() }
        single<StaffCache> { StaffCache() }
        single<AdsCache> { AdsCache() }
        // RestSourceInteractor and RestSource below both receive this one helper instance.
        single<RestRequestHelper> {
            RestRequestHelper(
                memberCache = get()
            )
        }

        // Here get() resolves the Context registered through androidContext(), and
        // AccountManager.get returns the system account manager for that context.
        single { AccountManager.get(get()) }

        single<DeviceAccountSource> {
            DeviceAccountSource(
                context = androidContext(),
                accountManager = get()
            )
        }

        // One SharedPrefsSource instance backs every preference interface listed in binds.
        // Resolving any of them returns this same object, so all of them read and write through
        // it.
        single {
            SharedPrefsSource(
                context = androidContext()
            )
        } binds arrayOf(
            QAEnvironmentsPrefs::class,
            CurrentEnvironmentPrefs::class,
            EnvironmentEditorPrefs::class,
            PushNotificationConfigurationPrefs::class,
            SessionPrefs::class,
            DebugDrawerPrefs::class,
            AccountPrefs::class,
            LegacyPrefs::class,
            NavigationPrefs::class,
            FeatureLockPrefs::class,
            PRAPrefs::class,
            FtuePrefs::class,
            AppRatingPrefs::class,
            FtuePrefs::class,
            WhoIsOnPrefs::class
        )

        // Settings are the only preferences routed through the DataStore-backed source instead of
        // SharedPrefsSource.
        single {
            DataStoreSource(
                context = androidContext(),
                coroutineContextProvider = get()
            )
        } binds arrayOf(
            SettingsPrefs::class
        )

        // The interactor is built with the same RestRequestHelper singleton that RestSource also
        // receives directly.
        single<RestSourceInteractor> { RestSourceInteractor(restRequestHelper = get()) }
        // A single RestSource serves five domain interfaces through binds. Account, environment,
        // push, shift and messaging calls therefore all share its context, dispatcher provider,
        // crash reporter and account cache.
        single {
            RestSource(
                context = androidContext(),
                dispatcherProvider = get(),
                crashReporter = get(),
                accountCache = get(),
                restSourceInteractor = get(),
                requestHelper = get()
            )
        } binds arrayOf(
            AccountSource::class,
            DynamicEnvironmentsSource::class,
            PushNotificationApiSource::class,
            ShiftSource::class,
            MessagingSource::class
        )

        single<ApolloSourceInteractor> { ApolloSourceInteractor() }
        // ApolloSource is exposed to the domain only as AdsSource.
        single {
            ApolloSource(
                context = androidContext(),
                dispatcherProvider = get(),
                crashReporter = get()
            )
        } binds arrayOf(
            AdsSource::class
        )

        // RestSource, ApolloSource, RemoteFirebaseSource and RoomSource all receive this one
        // Crashlytics-backed reporter.
        single<CrashReporter> { FirebaseCrashlyticsSource() }
        // Firebase.app is the default FirebaseApp. It throws if Firebase has not been initialized
        // by the time this singleton is first resolved.
        single<FirebaseApp> { Firebase.app }
        single<FirebaseInstallationsProvider> { FirebaseInstallationsProvider() }
        single<FirebaseMessaging> { Firebase.messaging }
        // fApp and fInstallation resolve to the FirebaseApp and FirebaseInstallationsProvider
        // singletons above. The one instance serves force update, logging config and app rating.
        single {
            RemoteFirebaseSource(
                context = androidContext(),
                crashReporter = get(),
                firebaseConfig = get(),
                fApp = get(),
                fInstallation = get()
            )
        } binds arrayOf(
            ForceUpdateFirebase::class,
            LoggingConfigFirebase::class,
            AppRatingFirebase::class
        )

        // Retrofit's reified create() builds a proxy implementing each API interface from its
        // named Retrofit. Resolving an API the first time also builds its Retrofit and OkHttp
        // client, which are then reused.
        single<DynamicEnvironmentsApi> { get<Retrofit>(named(ENVIRONMENTS_RETROFIT)).create() }
        single<PushNotificationsApi> { get<Retrofit>(named(PUSH_NOTIFICATION_RETROFIT)).create() }
        single<AmionApi> { get<Retrofit>(named(ACCOUNTS_RETROFIT)).create() }
        single<PelrerelApi> { get<Retrofit>(named(PELREREL_RETROFIT)).create() }
        // Built from the Android context alone. Unlike the REST APIs, it takes no Retrofit or
        // client.
        single<CurrentEnvironmentSource> { CurrentEnvironmentSource(context = androidContext()) }
        // Base URLs come from BuildConfig. Retrofit.Builder rejects a base URL whose path does not
        // end in a slash, so build() would throw on first resolution.
        single<Retrofit>(named(ENVIRONMENTS_RETROFIT)) {
            Retrofit.Builder()
                .baseUrl(BuildConfig.AMION_ENVIRONMENTS_REST_URL)
                .client(get(named(EXTERNAL_OKHTTP)))
                .build()
        }
        single<Retrofit>(named(PUSH_NOTIFICATION_RETROFIT)) {
            Retrofit.Builder()
                .baseUrl(BuildConfig.AMION_PUSH_NOTIFICATION_REST_URL)
                .client(get(named(EXTERNAL_OKHTTP)))
                .build()
        }
        // Only the accounts Retrofit uses the authenticated client. AmionApi calls get OAuth
        // handling, while the environments, push notification and Pelrerel APIs go out without it.
        single<Retrofit>(named(ACCOUNTS_RETROFIT)) {
            Retrofit.Builder()
                .baseUrl(BuildConfig.AMION_REST_URL)
                .client(get(named(EXTERNAL_AUTH_OKHTTP)))
                .build()
        }
        single<Retrofit>(named(PELREREL_RETROFIT)) {
            Retrofit.Builder()
                .baseUrl(BuildConfig.AMION_PELREREL_REST_URL)
                .client(get(named(EXTERNAL_OKHTTP)))
                .build()
        }


        // Plain client with OkHttp defaults, shared by the environments, push notification and
        // Pelrerel Retrofits.
        single<OkHttpClient>(named(EXTERNAL_OKHTTP)) {
            OkHttpClient.Builder()
                .build()
        }
        // The interceptor runs on every outgoing request. OkHttp calls the authenticator only
        // after an authentication challenge such as a 401: if it returns a new request, that
        // request is retried, and if it returns null, the 401 reaches the caller. Both parts are
        // resolved by type when this client is first created, and that lookup fails unless some
        // loaded module defines them.
        single<OkHttpClient>(named(EXTERNAL_AUTH_OKHTTP)) {
            OkHttpClient.Builder()
                .addInterceptor(get<OAuthRequestTokenInterceptor>())
                .authenticator(get<OAuthActionAuthenticator>())
                .build()
        }
        single<OkHttpClient>(named(INTERNAL_OKHTTP)) {
            OkHttpClient.Builder()
                .build()
        }

        // getInstance receives the Context resolved by get(). The resulting database is shared by
        // RoomSource, which serves all six Room interfaces listed below.
        single<AmionRoomDatabase> { AmionRoomDatabase.getInstance(get()) }
        single {
            RoomSource(
                amionDatabase = get(),
                coroutineContextProvider = get(),
                crashReporter = get()
            )
        } binds arrayOf(
            ShiftRoom::class,
            FollowedShiftRoom::class,
            ColorRoom::class,
            WhoIsOnRoom::class,
            AccountRoom::class,
            AccountSelectionsRoom::class
        )

        // Moshi consults added adapters in the order they were added. UriJsonAdapter is therefore
        // asked before the reflective KotlinJsonAdapterFactory, which handles Kotlin classes no
        // earlier adapter claims.
        single<Moshi> { Moshi.Builder().add(UriJsonAdapter()).add(KotlinJsonAdapterFactory()).build() }
        // One shared token provider, built with the Android context and a dispatcher provider
        // resolved by type.
        single<ApiTokenProvider> {
            ApiTokenProvider(
                context = androidContext(),
                dispatcherProvider = get()
            )
        }

        // A long-lived scope for auth work. Dispatchers.IO suits blocking calls, and SupervisorJob
        // keeps a failing child from cancelling the scope or its siblings. Consumers must request
        // it with the exact literal qualifier, since no constant is declared for it. Nothing here
        // cancels the scope, so it lives as long as the container holds it.
        single(named("AUTH_COROUTINE_SCOPE")) { CoroutineScope(Dispatchers.IO + SupervisorJob()) }
    }
}
