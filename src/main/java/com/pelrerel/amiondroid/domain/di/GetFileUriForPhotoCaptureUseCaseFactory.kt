/*
 * Builds GetFileUriForPhotoCaptureUseCase for Koin around the MediaFileCreator taken from the
 * resolving scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.io.MediaFileCreator
import com.pelrerel.amiondroid.domain.features.io.usecases.GetFileUriForPhotoCaptureUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Monomorphic Koin lambda for GetFileUriForPhotoCaptureUseCase.
internal object GetFileUriForPhotoCaptureUseCaseFactory : (Scope, ParametersHolder) -> GetFileUriForPhotoCaptureUseCase {
      override operator fun invoke(s: Scope, p: ParametersHolder): GetFileUriForPhotoCaptureUseCase {
        // The constructor call is type-checked at compile time, so any change to this use case's
        // parameters has to be matched on this line.
        return GetFileUriForPhotoCaptureUseCase(s.get<MediaFileCreator>(), )
      }
}
