package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs
import com.pelrerel.amiondroid.domain.features.navigation.usecases.GetSavedSelectedTabUseCase
import o.bm3
import o.cc4

/**
 * Reads the saved tab through NavigationPrefs. It pairs with SetSavedSelectedTabFactory, which
 * resolves the same type.
 */
internal object GetSavedSelectedTabFactory : (cc4, bm3) -> GetSavedSelectedTabUseCase {
    override fun invoke(scope: cc4, parametersHolder: bm3) = GetSavedSelectedTabUseCase(
        navigationPrefs = scope.a(null, NavigationPrefs::class, null) as NavigationPrefs
    )
}
