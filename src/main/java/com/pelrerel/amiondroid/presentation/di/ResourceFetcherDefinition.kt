package com.pelrerel.amiondroid.presentation.di

import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcherImpl

import kotlin.jvm.functions.Function2

import o.bm3
import o.cc4
import o.kh2

internal object ResourceFetcherDefinition : Function2<cc4, bm3, ResourceFetcher> {
    /**
     * Uses kh2.a rather than the kh2.b used by the other definitions here; keep the two apart when
     * editing.
     */
    override fun invoke(scope: cc4, it: bm3): ResourceFetcher =
        ResourceFetcherImpl(kh2.a(scope))
}
