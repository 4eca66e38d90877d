package com.pelrerel.amiondroid.presentation.di

import com.pelrerel.amiondroid.presentation.utils.StringToUriHelper

import kotlin.jvm.functions.Function2

import o.bm3
import o.cc4
import o.kh2

internal object StringToUriHelperDefinition : Function2<cc4, bm3, StringToUriHelper> {
    /**
     * Depends only on the value kh2.b returns for this scope.
     */
    override fun invoke(scope: cc4, it: bm3) = StringToUriHelper(kh2.b(scope))
}
