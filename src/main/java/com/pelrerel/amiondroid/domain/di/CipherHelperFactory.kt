/*
 * Builds a CipherHelper from the Android Context that Koin holds, not from a typed lookup.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.utils.CipherHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

internal object CipherHelperFactory : Function2<Scope, ParametersHolder, CipherHelper> {
    /**
     * Fails unless a Context was registered with Koin at startup.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): CipherHelper =
        CipherHelper(scope.androidContext())
}
