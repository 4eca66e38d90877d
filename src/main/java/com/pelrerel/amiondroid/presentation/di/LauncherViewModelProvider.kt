package com.pelrerel.amiondroid.presentation.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication
import com.pelrerel.amiondroid.domain.features.account.usecases.GetDoxProfileUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.MigrationUseCase
import com.pelrerel.amiondroid.domain.features.io.usecases.CleanupMediaFilesUseCase
import com.pelrerel.amiondroid.domain.features.logging.BugSnagTree
import com.pelrerel.amiondroid.domain.features.logging.usecases.GetLoggingEnabledUseCase
import com.pelrerel.amiondroid.domain.features.navigation.usecases.GetSavedSelectedTabUseCase
import com.pelrerel.amiondroid.domain.features.navigation.usecases.SetDeferredDeeplinkUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.IsUserAuthenticatedUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.PostAuthenticationUseCase
import com.pelrerel.amiondroid.presentation.LauncherViewModel
import com.pelrerel.amiondroid.presentation.compose.ImageLoaderBuilder
import com.pelrerel.amiondroid.presentation.features.pushnotifications.action.PushNotificationActionServiceModel
import com.pelrerel.amiondroid.tracker.analytics.Analytics

// View model definition: every dependency is resolved from the DI scope.
internal val LauncherViewModelProvider: (Scope, ParametersHolder) -> LauncherViewModel = { viewModel, it ->
    LauncherViewModel(
        viewModel.androidApplication(),
        viewModel.get<IsUserAuthenticatedUseCase>(),
        viewModel.get<GetLoggingEnabledUseCase>(),
        viewModel.get<CleanupMediaFilesUseCase>(),
        viewModel.get<GetDoxProfileUseCase>(),
        viewModel.get<PostAuthenticationUseCase>(),
        viewModel.get<MigrationUseCase>(),
        viewModel.get<BugSnagTree>(),
        viewModel.get<PushNotificationActionServiceModel>(),
        viewModel.get<SetDeferredDeeplinkUseCase>(),
        viewModel.get<Analytics>(),
        viewModel.get<GetSavedSelectedTabUseCase>(),
        viewModel.get<ImageLoaderBuilder>()
    )
}
