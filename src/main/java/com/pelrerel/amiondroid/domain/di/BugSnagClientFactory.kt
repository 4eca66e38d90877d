/*
 * Builds the BugSnagClient for Koin from the Android Application and the IsReleaseUseCase,
 * IsQaUseCase and IsDevUseCase resolved from the same scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.logging.usecases.BugSnagClient
import com.pelrerel.amiondroid.domain.features.system.usecases.IsDevUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.IsQaUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.IsReleaseUseCase

import kotlin.jvm.functions.Function2

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BugSnagClientFactory : Function2<Scope, ParametersHolder, BugSnagClient> {
    /**
     * androidApplication() throws if Koin has no Android context registered. Each of the three use
     * case lookups throws if its type has no definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BugSnagClient =
        BugSnagClient(scope.androidApplication(), scope.get<IsReleaseUseCase>(), scope.get<IsQaUseCase>(), scope.get<IsDevUseCase>())
}
