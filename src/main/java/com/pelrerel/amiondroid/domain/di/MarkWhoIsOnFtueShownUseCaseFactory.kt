package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs
import com.pelrerel.amiondroid.domain.features.whoison.usecases.MarkWhoIsOnFtueShownUseCase
import o.bm3
import o.cc4

/**
 * Builds MarkWhoIsOnFtueShownUseCase over NavigationPrefs resolved from scope, the same source the
 * check factory below reads.
 */
internal object MarkWhoIsOnFtueShownUseCaseFactory : Function2<cc4, bm3, MarkWhoIsOnFtueShownUseCase> {
    override fun invoke(scope: cc4, it: bm3): MarkWhoIsOnFtueShownUseCase =
        MarkWhoIsOnFtueShownUseCase(
            scope.a(null, NavigationPrefs::class, null) as NavigationPrefs
        )
}
