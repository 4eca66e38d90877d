/*
 * Creates ImageLoaderBuilder from the Android application and SdkMigrationHelper.
 */
package com.pelrerel.amiondroid.presentation.di

import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper
import com.pelrerel.amiondroid.presentation.compose.ImageLoaderBuilder
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ImageLoaderBuilderDefinition : (Scope, ParametersHolder) -> ImageLoaderBuilder {
    /**
     * androidApplication fails if Koin was started without an Android context, and scope.get fails
     * if SdkMigrationHelper has no binding. Either error surfaces when this builder is requested.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ImageLoaderBuilder =
        ImageLoaderBuilder(
            app = scope.androidApplication(),
            sdkMigrationHelper = scope.get<SdkMigrationHelper>()
        )
}
