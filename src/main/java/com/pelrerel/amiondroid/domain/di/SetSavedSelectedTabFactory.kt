package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs
import com.pelrerel.amiondroid.domain.features.navigation.usecases.SetSavedSelectedTabUseCase
import o.bm3
import o.cc4

/**
 * Writes the tab through the NavigationPrefs binding that GetSavedSelectedTabFactory also
 * resolves.
 */
internal object SetSavedSelectedTabFactory : (cc4, bm3) -> SetSavedSelectedTabUseCase {
    override fun invoke(scope: cc4, parametersHolder: bm3) = SetSavedSelectedTabUseCase(
        navigationPrefs = scope.a(null, NavigationPrefs::class, null) as NavigationPrefs
    )
}
