package com.pelrerel.amiondroid.sources.di

import com.pelrerel.auth.contracts.AuthLogger

import lib.DependencyScope
import lib.InjectionParameters

internal object SourcesComponentModule2 : Function2<DependencyScope, InjectionParameters, AuthLogger> {
    override fun invoke(
        `$this$single`: DependencyScope,
        it: InjectionParameters,
    ): AuthLogger {
        // The logger holds no state, so a fresh instance per resolution would behave the same.
        return SourcesComponentModule2Logger()
    }
}
