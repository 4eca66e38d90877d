package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates a new SdkMigrationHelper with no dependencies; scope and ParametersHolder are unused.
 */
internal object SdkMigrationHelperFactory : Function2<Scope, ParametersHolder, SdkMigrationHelper> {
    override fun invoke(scope: Scope, it: ParametersHolder): SdkMigrationHelper =
        SdkMigrationHelper()
}
