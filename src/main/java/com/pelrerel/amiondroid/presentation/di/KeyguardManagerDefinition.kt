/*
 * Looks up the platform KeyguardManager system service through the Koin Android context.
 */
package com.pelrerel.amiondroid.presentation.di

import android.app.KeyguardManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KeyguardManagerDefinition : (Scope, ParametersHolder) -> KeyguardManager {
    /**
     * The !! turns a null result from getSystemService into a NullPointerException at resolution
     * time.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): KeyguardManager =
        scope.androidContext().getSystemService(KeyguardManager::class.java)!!
}
