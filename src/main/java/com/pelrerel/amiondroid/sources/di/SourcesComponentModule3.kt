/*
 * Binds AccountCache to AccountCacheImpl, which is built with no dependencies.
 */
package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.pelrerel.amiondroid.domain.features.account.sources.AccountCache
import com.pelrerel.amiondroid.sources.memorycache.AccountCacheImpl

internal object SourcesComponentModule3 : Function2<Scope, ParametersHolder, AccountCache> {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): AccountCache {
        // Every invocation returns a new instance, so state is shared only as far as the
        // definition is reused.
        return AccountCacheImpl()
    }
}
