/*
 * Binds the MediaFileCreator interface to its Android implementation, built from the scope's
 * Android context. Anyone who asks Koin for the interface gets a MediaFileCreatorImpl.
 */
package com.pelrerel.amiondroid.presentation.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import com.pelrerel.amiondroid.domain.features.io.MediaFileCreator
import com.pelrerel.amiondroid.presentation.features.io.MediaFileCreatorImpl

internal object MediaFileCreatorDefinition : (Scope, ParametersHolder) -> MediaFileCreator {
    override fun invoke(scope: Scope, it: ParametersHolder): MediaFileCreator =
        MediaFileCreatorImpl(scope.androidContext())
}
