package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.CurrentEnvironmentPrefs
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.CurrentEnvironmentSource
import com.pelrerel.amiondroid.sources.environments.CurrentEnvironmentSourceImpl

import lib.DependencyScope
import lib.InjectionParameters

internal object SourcesComponentModule27 : Function2<DependencyScope, InjectionParameters, CurrentEnvironmentSource> {
    override fun invoke(
        `$this$single`: DependencyScope,
        it: InjectionParameters,
    ): CurrentEnvironmentSource {
        // The source reads the current environment through the injected prefs; other bindings
        // resolving host URLs depend on this selection.
        return CurrentEnvironmentSourceImpl(`$this$single`.get(null, CurrentEnvironmentPrefs::class, null) as
                CurrentEnvironmentPrefs)
    }
}
