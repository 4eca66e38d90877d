package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetBypassSecureFragmentUseCase
import o.bm3
import o.cc4

/**
 * Setter for the secure-fragment bypass flag; it resolves the same DebugDrawerPrefs binding the
 * matching getter reads.
 */
internal object SetBypassSecureFragmentUseCaseFactory : Function2<cc4, bm3, SetBypassSecureFragmentUseCase> {
    override fun invoke(scope: cc4, it: bm3): SetBypassSecureFragmentUseCase =
        SetBypassSecureFragmentUseCase(
            scope.a(null, DebugDrawerPrefs::class, null) as DebugDrawerPrefs
        )
}
