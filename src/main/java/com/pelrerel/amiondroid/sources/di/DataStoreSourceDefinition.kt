/*
 * Koin definition that creates DataStoreSource with the application context, so the source is not
 * tied to any activity's lifetime.
 */
package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.sources.prefs.DataStoreSource
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DataStoreSourceDefinition : Function2<Scope, ParametersHolder, DataStoreSource> {
    override fun invoke(scope: Scope, it: ParametersHolder): DataStoreSource =
        DataStoreSource(scope.androidApplication())
}
