package com.pelrerel.amiondroid.presentation.di

import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidApplication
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

// View model definition: every dependency is resolved from the DI scope.
internal val NavigationViewModelProvider: (Scope, ParametersHolder) -> NavigationViewModel = { viewModel, it ->
    NavigationViewModel(
        viewModel.androidApplication(),
        viewModel.get<Navigator>(),
        viewModel.get<SetSavedSelectedTabUseCase>(),
        viewModel.get<SetIsMessagesLockedUseCase>(),
        viewModel.get<GetDeferredDeeplinkUseCase>(),
        viewModel.get<ClearDeferredDeeplinkUseCase>(),
        viewModel.get<DeeplinkHandler>(),
        viewModel.get<SubscribePNTokenUseCase>(),
        viewModel.get<GetPushNotificationsCategoriesUseCase>(),
        viewModel.get<PushNotificationsChannelCreator>(),
        viewModel.get<CheckAccountsSyncUseCase>(),
        viewModel.get<Analytics>(),
        viewModel.get<ShowAppRatingPromptUseCase>(),
        viewModel.get<SetAppInstallDateUseCase>(),
        viewModel.get<IncrementWhosOnVisitCountUseCase>(),
        viewModel.get<ObserveIsAuthenticatedUseCase>(),
        viewModel.get<AppScopedUseCaseLauncher>(),
        viewModel.get<LogOutUseCase>(),
        viewModel.get<KoinInjectionManager>(),
        viewModel.get<DeleteFirebaseInstanceUseCase>(),
        viewModel.get<NotificationManagerWrapper>(),
        viewModel.get<GrantQrCodeAccessUseCase>()
    )
}
