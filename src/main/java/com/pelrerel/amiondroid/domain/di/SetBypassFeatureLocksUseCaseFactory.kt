package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetBypassFeatureLocksUseCase
import o.bm3
import o.cc4

/**
 * Setter for the feature-lock bypass flag; it resolves the same DebugDrawerPrefs binding that
 * GetBypassFeatureLocksUseCase reads.
 */
internal object SetBypassFeatureLocksUseCaseFactory : Function2<cc4, bm3, SetBypassFeatureLocksUseCase> {
    override fun invoke(scope: cc4, it: bm3): SetBypassFeatureLocksUseCase =
        SetBypassFeatureLocksUseCase(
            scope.a(null, DebugDrawerPrefs::class, null) as DebugDrawerPrefs
        )
}
