package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetOverrideInstallDateUseCase

import kotlin.jvm.functions.Function2

import o.bm3
import o.cc4

internal object GetOverrideInstallDateUseCaseFactory : Function2<cc4, bm3, GetOverrideInstallDateUseCase> {
    override fun invoke(scope: cc4, parameters: bm3): GetOverrideInstallDateUseCase {
        // Backed by DebugDrawerPrefs resolved from the scope by class, with null qualifier; the
        // bm3 parameters are ignored.
        return GetOverrideInstallDateUseCase(scope.a(null, DebugDrawerPrefs::class, null))
    }
}
