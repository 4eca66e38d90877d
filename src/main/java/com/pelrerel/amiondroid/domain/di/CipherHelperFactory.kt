package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.utils.CipherHelper
import o.bm3
import o.cc4
import o.kh2

/**
 * The CipherHelper gets its single argument from kh2.b applied to scope, not from a class lookup.
 */
internal object CipherHelperFactory : Function2<cc4, bm3, CipherHelper> {
    override fun invoke(scope: cc4, it: bm3): CipherHelper =
        CipherHelper(kh2.b(scope))
}
