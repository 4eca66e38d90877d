/*
 * Creates BitmapFromUrlHelper from the Koin Android context. Each invocation builds a new helper,
 * and whether that instance is shared depends on how a module registers this definition.
 */
package com.pelrerel.amiondroid.presentation.di

import com.pelrerel.amiondroid.presentation.utils.images.BitmapFromUrlHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BitmapFromUrlHelperDefinition : (Scope, ParametersHolder) -> BitmapFromUrlHelper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BitmapFromUrlHelper =
        BitmapFromUrlHelper(scope.androidContext())
}
