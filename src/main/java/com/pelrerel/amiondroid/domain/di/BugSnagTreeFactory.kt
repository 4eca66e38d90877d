package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.bases.usecases.AppScopedUseCaseLauncher
import com.pelrerel.amiondroid.domain.features.logging.BugSnagTree
import com.pelrerel.amiondroid.domain.features.logging.usecases.GetLoggingConfigUseCase
import o.bm3
import o.cc4
import o.kh2

/**
 * The first argument comes from kh2.b(scope) rather than a class lookup; the launcher and
 * GetLoggingConfigUseCase follow in constructor order.
 */
internal object BugSnagTreeFactory : Function2<cc4, bm3, BugSnagTree> {
    override fun invoke(scope: cc4, it: bm3): BugSnagTree =
        BugSnagTree(
            kh2.b(scope),
            scope.a(null, AppScopedUseCaseLauncher::class, null) as AppScopedUseCaseLauncher,
            scope.a(null, GetLoggingConfigUseCase::class, null) as GetLoggingConfigUseCase
        )
}
