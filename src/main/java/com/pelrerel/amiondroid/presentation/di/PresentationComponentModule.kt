/*
 * Declares the presentation layer's Koin dependency graph: one module that pulls in the shared
 * definitions and then registers navigation, the app-wide coroutine scope, view models, UI-model
 * factories, notification helpers and system services. Each entry chooses a lifetime: `single`
 * keeps one instance for the container's life, `factory` builds a fresh one on every request, and
 * `viewModel` hands instances to Android's ViewModel store. Each bare `get()` is resolved by the
 * parameter type it fills, so a constructor's dependencies must all be registered here or in an
 * included module. The module must be loaded into a started Koin application before anything is
 * injected.
 */
package com.pelrerel.amiondroid.presentation.di

import android.app.Application
import android.app.KeyguardManager

import androidx.biometric.BiometricManager
import androidx.core.content.getSystemService

import com.pelrerel.amiondroid.domain.bases.usecases.AppScopedUseCaseLauncher
import com.pelrerel.amiondroid.domain.features.io.MediaFileCreator
import com.pelrerel.amiondroid.domain.utils.AppScope
import com.pelrerel.amiondroid.presentation.LauncherViewModel
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.ImageLoaderBuilder
import com.pelrerel.amiondroid.presentation.features.apprating.AppRatingViewModel
import com.pelrerel.amiondroid.presentation.features.biometric.BiometricManagerWrapper
import com.pelrerel.amiondroid.presentation.features.drawer.DebugDrawerViewModel
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsViewModel
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor.EnvironmentEditorViewModel
import com.pelrerel.amiondroid.presentation.features.featurelock.FeatureLockViewModel
import com.pelrerel.amiondroid.presentation.features.login.LoginViewModel
import com.pelrerel.amiondroid.presentation.features.messaging.AvatarUiModelFactory
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.list.items.MessageItemUiModelFactory
import com.pelrerel.amiondroid.presentation.features.messaging.inbox.ConversationItemUiModelFactory
import com.pelrerel.amiondroid.presentation.features.navigation.IntentNavigator
import com.pelrerel.amiondroid.presentation.features.navigation.NavigationViewModel
import com.pelrerel.amiondroid.presentation.features.pra.PRAViewModel
import com.pelrerel.amiondroid.presentation.features.pushnotifications.action.PushNotificationActionServiceModel
import com.pelrerel.amiondroid.presentation.features.pushnotifications.channels.BundleToNotificationBlockedHelper
import com.pelrerel.amiondroid.presentation.features.pushnotifications.channels.NotificationChannelServiceModel
import com.pelrerel.amiondroid.presentation.features.pushnotifications.channels.PushNotificationsChannelCreator
import com.pelrerel.amiondroid.presentation.features.pushnotifications.notification.PushNotificationInitializer
import com.pelrerel.amiondroid.presentation.features.pushnotifications.notification.PushNotificationServiceModel
import com.pelrerel.amiondroid.presentation.features.pushnotifications.notification.PushNotificationToAndroidNotificationHelper
import com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnViewModel
import com.pelrerel.amiondroid.presentation.features.whoison.allshifts.AllShiftsViewModel
import com.pelrerel.amiondroid.presentation.features.whoison.otherissue.OtherIssueViewModel
import com.pelrerel.amiondroid.presentation.features.whoison.page.PageViewModel
import com.pelrerel.amiondroid.presentation.features.yourschedule.YourScheduleViewModel
import com.pelrerel.amiondroid.presentation.systemservice.NotificationManagerWrapper
import com.pelrerel.amiondroid.presentation.utils.DefaultWebViewUrlHandler
import com.pelrerel.amiondroid.presentation.utils.StringToUriHelper
import com.pelrerel.amiondroid.presentation.utils.images.BitmapFromUrlHelper
import com.pelrerel.amiondroid.presentation.utils.navigation.DeeplinkHandler
import com.pelrerel.amiondroid.presentation.utils.navigation.Navigator

import kotlinx.coroutines.CoroutineScope

import modules.sharedModule

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module

internal object PresentationComponentModule {
    /**
     * The `module` value is built once, when this object is first accessed. The `androidContext()`
     * calls below need Koin to have been started with an Android context, or resolving those
     * entries fails.
     */
    val module: Module = module {
        // Including `sharedModule` loads its definitions together with this module, so the `get()`
        // calls below can be satisfied by types declared there.
        includes(sharedModule)

        single<Navigator> { Navigator(androidContext()) }
        // A single `AppScope` object is registered under both `AppScope` and `CoroutineScope`. Any
        // request for a plain `CoroutineScope` therefore receives this same app-wide scope, not a
        // new one.
        single<AppScope> { AppScope() } binds arrayOf(AppScope::class, CoroutineScope::class)

        // Receives the `AppScope` single from the line above, so use cases started through this
        // launcher run in the shared app scope.
        single<AppScopedUseCaseLauncher> {
            AppScopedUseCaseLauncher(
                appScope = get()
            )
        }

        // utils
        single<ImageLoaderBuilder> { ImageLoaderBuilder() }

        // env settings
        viewModel {
            // Each `viewModel` entry is created through Koin's ViewModel integration. Instances
            // stay tied to the requesting owner's ViewModel store instead of being rebuilt on
            // every injection.
            EnvironmentSettingsViewModel(
                get(),
                get(),
                get()
            )
        }

        viewModel {
            EnvironmentEditorViewModel(
                get(),
                get()
            )
        }

        // navigation
        viewModel { NavigationViewModel(get()) }

        // launcher
        viewModel {
            LauncherViewModel(
                get(),
                get(),
                get(),
                get()
            )
        }

        // login
        viewModel { LoginViewModel(get()) }

        // drawer
        viewModel {
            DebugDrawerViewModel(
                get(),
                get()
            )
        }

        // These UI-model factories take no arguments and are registered as `factory`, so every
        // injection point gets its own new instance.
        factory { ConversationItemUiModelFactory() }
        factory { AvatarUiModelFactory() }
        factory { MessageItemUiModelFactory() }

        // page
        viewModel {
            PageViewModel(
                get(),
                get()
            )
        }

        // push notifications
        factory { PushNotificationServiceModel() }
        factory { PushNotificationActionServiceModel() }
        factory { NotificationChannelServiceModel() }

        // Unlike the neighbouring notification helpers, which are `factory`, the initializer is a
        // `single`, so every caller shares one instance.
        single<PushNotificationInitializer> { PushNotificationInitializer() }

        factory { PushNotificationsChannelCreator() }
        factory { NotificationManagerWrapper() }
        factory { PushNotificationToAndroidNotificationHelper() }
        factory { StringToUriHelper() }
        factory { BundleToNotificationBlockedHelper() }
        // A `single`, so all consumers share one `MediaFileCreator`.
        single<MediaFileCreator> { MediaFileCreator() }

        // who is on
        factory { ResourceFetcher() }
        viewModel {
            WhoIsOnViewModel(
                get(),
                get(),
                get(),
                get()
            )
        }
        viewModel {
            AllShiftsViewModel(
                get(),
                get(),
                get(),
                get()
            )
        }
        viewModel {
            YourScheduleViewModel(
                get(),
                get(),
                get()
            )
        }
        // The five `get()` calls are matched to `OtherIssueViewModel`'s constructor parameters by
        // type. Adding or reordering parameters only needs the new types to be registered.
        viewModel {
            OtherIssueViewModel(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        // This needs an `Application` to be resolvable from the container. `getSystemService`
        // returns null when the service is unavailable, and the `!!` then throws on first
        // resolution, not at startup.
        single<KeyguardManager> { get<Application>().getSystemService<KeyguardManager>()!! }

        // `get()` here resolves a `Context` for `BiometricManager.from`. The resulting manager is
        // then shared by the wrapper on the next line.
        single<BiometricManager> { BiometricManager.from(get()) }
        single<BiometricManagerWrapper> { BiometricManagerWrapper(get()) }

        // feature lock
        viewModel { FeatureLockViewModel(get(), get()) }

        // pra
        viewModel { PRAViewModel() }

        // app rating
        viewModel { AppRatingViewModel(get()) }

        // misc
        factory { DefaultWebViewUrlHandler(get()) }
        // Each resolution builds a new helper that holds the Koin-registered Android context.
        factory { BitmapFromUrlHelper(androidContext()) }
        factory { DeeplinkHandler(get()) }
        // Kept as a `single`, so one `IntentNavigator` built on the registered Android context is
        // shared by every caller.
        single<IntentNavigator> { IntentNavigator(androidContext()) }
    }
}
