/*
 * Builds a SetMessagingAttachmentTimeoutUseCase, taking its lone constructor argument from the
 * Koin scope by the parameter's declared type.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.featurelock.usecases.SetMessagingAttachmentTimeoutUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val setMessagingAttachmentTimeoutUseCaseFactory: Scope.(ParametersHolder) -> SetMessagingAttachmentTimeoutUseCase = {
    SetMessagingAttachmentTimeoutUseCase(get())
}
