package com.pelrerel.amiondroid.presentation.di

import com.pelrerel.amiondroid.domain.bases.usecases.AppScopedUseCaseLauncher
import com.pelrerel.amiondroid.domain.features.account.usecases.CheckAccountsSyncUseCase
import com.pelrerel.amiondroid.domain.features.featurelock.usecases.SetIsMessagesLockedUseCase
import com.pelrerel.amiondroid.domain.features.navigation.usecases.ClearDeferredDeeplinkUseCase
import com.pelrerel.amiondroid.domain.features.navigation.usecases.GetDeferredDeeplinkUseCase
import com.pelrerel.amiondroid.domain.features.navigation.usecases.SetSavedSelectedTabUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.DeleteFirebaseInstanceUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.GetPushNotificationsCategoriesUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.SubscribePNTokenUseCase
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.IncrementWhosOnVisitCountUseCase
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.SetAppInstallDateUseCase
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.ShowAppRatingPromptUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.GrantQrCodeAccessUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.LogOutUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.ObserveIsAuthenticatedUseCase
import com.pelrerel.amiondroid.presentation.features.navigation.NavigationViewModel
import com.pelrerel.amiondroid.presentation.features.pushnotifications.channels.PushNotificationsChannelCreator
import com.pelrerel.amiondroid.presentation.systemservice.NotificationManagerWrapper
import com.pelrerel.amiondroid.presentation.utils.navigation.DeeplinkHandler
import com.pelrerel.amiondroid.presentation.utils.navigation.Navigator
import com.pelrerel.amiondroid.tracker.analytics.Analytics

import o.bm3
import o.cc4
import o.kh2

// View model definition: every dependency is resolved from the DI scope.
internal val NavigationViewModelProvider: (cc4, bm3) -> NavigationViewModel = { viewModel, it ->
    NavigationViewModel(
        kh2.a(viewModel),
        viewModel.a(null, Navigator::class, null) as Navigator,
        viewModel.a(null, SetSavedSelectedTabUseCase::class, null) as SetSavedSelectedTabUseCase,
        viewModel.a(null, SetIsMessagesLockedUseCase::class, null) as SetIsMessagesLockedUseCase,
        viewModel.a(null, GetDeferredDeeplinkUseCase::class, null) as GetDeferredDeeplinkUseCase,
        viewModel.a(null, ClearDeferredDeeplinkUseCase::class, null) as ClearDeferredDeeplinkUseCase,
        viewModel.a(null, DeeplinkHandler::class, null) as DeeplinkHandler,
        viewModel.a(null, SubscribePNTokenUseCase::class, null) as SubscribePNTokenUseCase,
        viewModel.a(null, GetPushNotificationsCategoriesUseCase::class, null) as GetPushNotificationsCategoriesUseCase,
        viewModel.a(null, PushNotificationsChannelCreator::class, null) as PushNotificationsChannelCreator,
        viewModel.a(null, CheckAccountsSyncUseCase::class, null) as CheckAccountsSyncUseCase,
        viewModel.a(null, Analytics::class, null) as Analytics,
        viewModel.a(null, ShowAppRatingPromptUseCase::class, null) as ShowAppRatingPromptUseCase,
        viewModel.a(null, SetAppInstallDateUseCase::class, null) as SetAppInstallDateUseCase,
        viewModel.a(null, IncrementWhosOnVisitCountUseCase::class, null) as IncrementWhosOnVisitCountUseCase,
        viewModel.a(null, ObserveIsAuthenticatedUseCase::class, null) as ObserveIsAuthenticatedUseCase,
        viewModel.a(null, AppScopedUseCaseLauncher::class, null) as AppScopedUseCaseLauncher,
        viewModel.a(null, LogOutUseCase::class, null) as LogOutUseCase,
        viewModel.a(null, KoinInjectionManager::class, null) as KoinInjectionManager,
        viewModel.a(null, DeleteFirebaseInstanceUseCase::class, null) as DeleteFirebaseInstanceUseCase,
        viewModel.a(null, NotificationManagerWrapper::class, null) as NotificationManagerWrapper,
        viewModel.a(null, GrantQrCodeAccessUseCase::class, null) as GrantQrCodeAccessUseCase
    )
}
