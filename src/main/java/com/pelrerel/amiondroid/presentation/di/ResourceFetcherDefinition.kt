package com.pelrerel.amiondroid.presentation.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcherImpl

internal object ResourceFetcherDefinition : (Scope, ParametersHolder) -> ResourceFetcher {
    /**
     * Uses androidApplication rather than the androidContext used by the other definitions here; keep the two apart when
     * editing.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ResourceFetcher =
        ResourceFetcherImpl(scope.androidApplication())
}
