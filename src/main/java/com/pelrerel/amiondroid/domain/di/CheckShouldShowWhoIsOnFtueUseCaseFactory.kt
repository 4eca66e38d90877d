package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs
import com.pelrerel.amiondroid.domain.features.whoison.usecases.CheckShouldShowWhoIsOnFtueUseCase
import o.bm3
import o.cc4

/**
 * Reads from the same NavigationPrefs type that MarkWhoIsOnFtueShownUseCase writes through, so
 * both resolve one registered binding.
 */
internal object CheckShouldShowWhoIsOnFtueUseCaseFactory : Function2<cc4, bm3, CheckShouldShowWhoIsOnFtueUseCase> {
    override fun invoke(scope: cc4, it: bm3): CheckShouldShowWhoIsOnFtueUseCase =
        CheckShouldShowWhoIsOnFtueUseCase(
            scope.a(null, NavigationPrefs::class, null) as NavigationPrefs
        )
}
