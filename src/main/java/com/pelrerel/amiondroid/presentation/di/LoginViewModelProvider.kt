package com.pelrerel.amiondroid.presentation.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication
import com.pelrerel.amiondroid.domain.features.account.usecases.GetDoxProfileUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.CacheWellKnownJwksUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.CanHandleRedirectUrlUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.GenerateAuthenticationUrlUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.HandleRedirectUrlUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.PostAuthenticationUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.GetHeaderUserAgentUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.GetSupportEmailDataUseCase
import com.pelrerel.amiondroid.presentation.features.login.LoginViewModel
import com.pelrerel.amiondroid.tracker.analytics.Analytics

// View model definition: every dependency is resolved from the DI scope.
internal val LoginViewModelProvider: (Scope, ParametersHolder) -> LoginViewModel = { viewModel, it ->
    LoginViewModel(
        viewModel.androidApplication(),
        viewModel.get<GetSupportEmailDataUseCase>(),
        viewModel.get<Analytics>(),
        viewModel.get<GetHeaderUserAgentUseCase>(),
        viewModel.get<PostAuthenticationUseCase>(),
        viewModel.get<GenerateAuthenticationUrlUseCase>(),
        viewModel.get<CacheWellKnownJwksUseCase>(),
        viewModel.get<CanHandleRedirectUrlUseCase>(),
        viewModel.get<HandleRedirectUrlUseCase>(),
        viewModel.get<GetDoxProfileUseCase>()
    )
}
