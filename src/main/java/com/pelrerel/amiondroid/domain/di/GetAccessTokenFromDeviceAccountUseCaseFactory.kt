/*
 * Builds a GetAccessTokenFromDeviceAccountUseCase for Koin, handing it the device account source
 * resolved from the given scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.session.usecases.GetAccessTokenFromDeviceAccountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAccessTokenFromDeviceAccountUseCaseFactory : (Scope, ParametersHolder) -> GetAccessTokenFromDeviceAccountUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): GetAccessTokenFromDeviceAccountUseCase {
        // The source is found by the constructor parameter's type, so changing that type changes
        // which Koin definition must exist.
        return GetAccessTokenFromDeviceAccountUseCase(
            deviceAccountSource = scope.get(),
        )
    }
}
