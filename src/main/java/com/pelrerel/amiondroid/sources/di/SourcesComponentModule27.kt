/*
 * Supplies the CurrentEnvironmentSource contract with CurrentEnvironmentSourceImpl, wired to the
 * CurrentEnvironmentPrefs bound in the scope.
 */
package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.CurrentEnvironmentPrefs
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.CurrentEnvironmentSource
import com.pelrerel.amiondroid.sources.environments.CurrentEnvironmentSourceImpl

internal object SourcesComponentModule27 : Function2<Scope, ParametersHolder, CurrentEnvironmentSource> {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): CurrentEnvironmentSource {
        // Callers depend on the domain interface, so swapping the implementation changes only this
        // line.
        return CurrentEnvironmentSourceImpl(`$this$single`.get<CurrentEnvironmentPrefs>())
    }
}
