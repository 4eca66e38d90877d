package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper
import o.bm3
import o.cc4

/**
 * Creates a new SdkMigrationHelper with no dependencies; scope and bm3 are unused.
 */
internal object SdkMigrationHelperFactory : Function2<cc4, bm3, SdkMigrationHelper> {
    override fun invoke(scope: cc4, it: bm3): SdkMigrationHelper =
        SdkMigrationHelper()
}
