/*
 * Supplies Koin with a CleanupMediaFilesUseCase built around the MediaFileCreator found in the
 * current scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.io.MediaFileCreator
import com.pelrerel.amiondroid.domain.features.io.usecases.CleanupMediaFilesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Monomorphic Koin lambda for CleanupMediaFilesUseCase.
internal object CleanupMediaFilesUseCaseFactory : (Scope, ParametersHolder) -> CleanupMediaFilesUseCase {
      override operator fun invoke(s: Scope, p: ParametersHolder): CleanupMediaFilesUseCase {
        // GetFileUriForPhotoCaptureUseCaseFactory asks the scope for the same MediaFileCreator
        // type, so both use cases depend on that one definition.
        return CleanupMediaFilesUseCase(s.get<MediaFileCreator>(), )
      }
}
