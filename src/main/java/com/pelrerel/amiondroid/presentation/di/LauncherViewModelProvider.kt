package com.pelrerel.amiondroid.presentation.di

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

import o.bm3
import o.cc4
import o.kh2

// View model definition: every dependency is resolved from the DI scope.
internal val LauncherViewModelProvider: (cc4, bm3) -> LauncherViewModel = { viewModel, it ->
    LauncherViewModel(
        kh2.a(viewModel),
        viewModel.a(null, IsUserAuthenticatedUseCase::class, null) as IsUserAuthenticatedUseCase,
        viewModel.a(null, GetLoggingEnabledUseCase::class, null) as GetLoggingEnabledUseCase,
        viewModel.a(null, CleanupMediaFilesUseCase::class, null) as CleanupMediaFilesUseCase,
        viewModel.a(null, GetDoxProfileUseCase::class, null) as GetDoxProfileUseCase,
        viewModel.a(null, PostAuthenticationUseCase::class, null) as PostAuthenticationUseCase,
        viewModel.a(null, MigrationUseCase::class, null) as MigrationUseCase,
        viewModel.a(null, BugSnagTree::class, null) as BugSnagTree,
        viewModel.a(null, PushNotificationActionServiceModel::class, null) as PushNotificationActionServiceModel,
        viewModel.a(null, SetDeferredDeeplinkUseCase::class, null) as SetDeferredDeeplinkUseCase,
        viewModel.a(null, Analytics::class, null) as Analytics,
        viewModel.a(null, GetSavedSelectedTabUseCase::class, null) as GetSavedSelectedTabUseCase,
        viewModel.a(null, ImageLoaderBuilder::class, null) as ImageLoaderBuilder
    )
}
