/*
 * Koin definition that builds DeviceAccountSourceImpl from the AccountManager and CipherHelper
 * resolved in the calling scope. AccountManager comes from AccountManagerDefinition, and
 * resolution fails at first request if no loaded module defines CipherHelper.
 */
package com.pelrerel.amiondroid.sources.di

import android.accounts.AccountManager
import com.pelrerel.amiondroid.domain.features.session.sources.DeviceAccountSource
import com.pelrerel.amiondroid.domain.utils.CipherHelper
import com.pelrerel.amiondroid.sources.deviceaccount.DeviceAccountSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeviceAccountSourceDefinition : Function2<Scope, ParametersHolder, DeviceAccountSource> {
    override fun invoke(scope: Scope, it: ParametersHolder): DeviceAccountSource =
        DeviceAccountSourceImpl(
            scope.get<AccountManager>(),
            scope.get<CipherHelper>(),
        )
}
