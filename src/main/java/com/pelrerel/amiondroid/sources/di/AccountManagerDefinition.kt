/*
 * Koin definition that supplies the platform AccountManager from AccountManager.get, using the
 * application context rather than an activity context.
 */
package com.pelrerel.amiondroid.sources.di

import android.accounts.AccountManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountManagerDefinition : Function2<Scope, ParametersHolder, AccountManager> {
    override fun invoke(scope: Scope, it: ParametersHolder): AccountManager =
        AccountManager.get(scope.androidApplication())
}
