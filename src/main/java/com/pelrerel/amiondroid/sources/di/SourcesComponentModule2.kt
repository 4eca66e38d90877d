/*
 * Binds AuthLogger to a new SourcesComponentModule2Logger, which forwards auth log calls to the
 * app's logging functions.
 */
package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.pelrerel.auth.contracts.AuthLogger

internal object SourcesComponentModule2 : Function2<Scope, ParametersHolder, AuthLogger> {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): AuthLogger {
        return SourcesComponentModule2Logger()
    }
}
