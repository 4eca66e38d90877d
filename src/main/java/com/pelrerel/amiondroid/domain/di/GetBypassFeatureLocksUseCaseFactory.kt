package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetBypassFeatureLocksUseCase
import o.bm3
import o.cc4

/**
 * Getter for the feature-lock bypass flag; it shares the DebugDrawerPrefs binding with
 * SetBypassFeatureLocksUseCase.
 */
internal object GetBypassFeatureLocksUseCaseFactory : Function2<cc4, bm3, GetBypassFeatureLocksUseCase> {
    override fun invoke(scope: cc4, it: bm3): GetBypassFeatureLocksUseCase =
        GetBypassFeatureLocksUseCase(
            scope.a(null, DebugDrawerPrefs::class, null) as DebugDrawerPrefs
        )
}
