package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs
import com.pelrerel.amiondroid.domain.features.navigation.usecases.SetDeferredDeeplinkUseCase
import o.bm3
import o.cc4

/**
 * Builds SetDeferredDeeplinkUseCase over the NavigationPrefs resolved from scope; the bm3 argument
 * is never read.
 */
internal object SetDeferredDeeplinkUseCaseFactory : Function2<cc4, bm3, SetDeferredDeeplinkUseCase> {
    override fun invoke(scope: cc4, it: bm3): SetDeferredDeeplinkUseCase =
        SetDeferredDeeplinkUseCase(
            scope.a(null, NavigationPrefs::class, null) as NavigationPrefs
        )
}
