package com.pelrerel.amiondroid.presentation.di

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

import o.bm3
import o.cc4
import o.kh2

// View model definition: every dependency is resolved from the DI scope.
internal val LoginViewModelProvider: (cc4, bm3) -> LoginViewModel = { viewModel, it ->
    LoginViewModel(
        kh2.a(viewModel),
        viewModel.a(null, GetSupportEmailDataUseCase::class, null) as GetSupportEmailDataUseCase,
        viewModel.a(null, Analytics::class, null) as Analytics,
        viewModel.a(null, GetHeaderUserAgentUseCase::class, null) as GetHeaderUserAgentUseCase,
        viewModel.a(null, PostAuthenticationUseCase::class, null) as PostAuthenticationUseCase,
        viewModel.a(null, GenerateAuthenticationUrlUseCase::class, null) as GenerateAuthenticationUrlUseCase,
        viewModel.a(null, CacheWellKnownJwksUseCase::class, null) as CacheWellKnownJwksUseCase,
        viewModel.a(null, CanHandleRedirectUrlUseCase::class, null) as CanHandleRedirectUrlUseCase,
        viewModel.a(null, HandleRedirectUrlUseCase::class, null) as HandleRedirectUrlUseCase,
        viewModel.a(null, GetDoxProfileUseCase::class, null) as GetDoxProfileUseCase
    )
}
