/*
 * Supplies a RefreshMessagesUseCase whose single constructor dependency comes from an unqualified,
 * type-inferred get() on the scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.messaging.usecases.RefreshMessagesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val refreshMessagesUseCaseFactory: Scope.(ParametersHolder) -> RefreshMessagesUseCase = {
    RefreshMessagesUseCase(get())
}
