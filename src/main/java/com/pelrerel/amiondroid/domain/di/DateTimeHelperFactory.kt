package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import o.bm3
import o.cc4

/**
 * Creates a new DateTimeHelper with no dependencies; scope and bm3 are unused.
 */
internal object DateTimeHelperFactory : Function2<cc4, bm3, DateTimeHelper> {
    override fun invoke(scope: cc4, it: bm3): DateTimeHelper =
        DateTimeHelper()
}
