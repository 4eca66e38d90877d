package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates a new DateTimeHelper with no dependencies; scope and ParametersHolder are unused.
 */
internal object DateTimeHelperFactory : Function2<Scope, ParametersHolder, DateTimeHelper> {
    override fun invoke(scope: Scope, it: ParametersHolder): DateTimeHelper =
        DateTimeHelper()
}
