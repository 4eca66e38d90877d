/*
 * Builds the StringToUriHelper that the notification wrapper and push-notification helper
 * definitions look up in the scope. Koin must have an Android context registered, or creation
 * fails.
 */
package com.pelrerel.amiondroid.presentation.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import com.pelrerel.amiondroid.presentation.utils.StringToUriHelper

internal object StringToUriHelperDefinition : (Scope, ParametersHolder) -> StringToUriHelper {
    /**
     * Depends only on the Android context of this scope.
     */
    override fun invoke(scope: Scope, it: ParametersHolder) = StringToUriHelper(scope.androidContext())
}
