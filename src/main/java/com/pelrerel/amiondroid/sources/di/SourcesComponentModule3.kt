package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.domain.features.account.sources.AccountCache
import com.pelrerel.amiondroid.sources.memorycache.AccountCacheImpl

import lib.DependencyScope
import lib.InjectionParameters

internal object SourcesComponentModule3 : Function2<DependencyScope, InjectionParameters, AccountCache> {
    override fun invoke(
        `$this$single`: DependencyScope,
        it: InjectionParameters,
    ): AccountCache {
        // Holds account data in memory only; contents are lost when the process ends.
        return AccountCacheImpl()
    }
}
