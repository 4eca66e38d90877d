package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetBypassSecureFragmentUseCase
import o.bm3
import o.cc4

/**
 * Getter for the secure-fragment bypass flag; it shares the DebugDrawerPrefs binding with
 * SetBypassSecureFragmentUseCase.
 */
internal object GetBypassSecureFragmentUseCaseFactory : Function2<cc4, bm3, GetBypassSecureFragmentUseCase> {
    override fun invoke(scope: cc4, it: bm3): GetBypassSecureFragmentUseCase =
        GetBypassSecureFragmentUseCase(
            scope.a(null, DebugDrawerPrefs::class, null) as DebugDrawerPrefs
        )
}
