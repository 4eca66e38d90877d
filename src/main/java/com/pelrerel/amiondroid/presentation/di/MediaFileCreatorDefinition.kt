package com.pelrerel.amiondroid.presentation.di

import com.pelrerel.amiondroid.domain.features.io.MediaFileCreator
import com.pelrerel.amiondroid.presentation.features.io.MediaFileCreatorImpl

import kotlin.jvm.functions.Function2

import o.bm3
import o.cc4
import o.kh2

internal object MediaFileCreatorDefinition : Function2<cc4, bm3, MediaFileCreator> {
    /**
     * Exposed as the MediaFileCreator interface, so callers never see MediaFileCreatorImpl
     * directly.
     */
    override fun invoke(scope: cc4, it: bm3): MediaFileCreator =
        MediaFileCreatorImpl(kh2.b(scope))
}
