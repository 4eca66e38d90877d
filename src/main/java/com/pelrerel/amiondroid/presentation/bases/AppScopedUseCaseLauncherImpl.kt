package com.pelrerel.amiondroid.presentation.bases

import com.pelrerel.amiondroid.domain.bases.usecases.AppScopedUseCaseLauncher
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.bases.usecases.FlowParamsUseCase
import com.pelrerel.amiondroid.domain.bases.usecases.FlowUseCase
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.logging.logError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Default implementation of [AppScopedUseCaseLauncher].
 * The [CoroutineScope] passed to the constructor is used as the scope in which use cases are launched.
 */
internal class AppScopedUseCaseLauncherImpl(override val appScope: CoroutineScope) : AppScopedUseCaseLauncher {

    /**
     * scope and appScope are the same instance, so work launched through either is tied to the
     * lifetime of the constructor's CoroutineScope.
     */
    override val scope = appScope

    /**
     * Failures from use cases launched here are only logged; nothing is rethrown or shown to the
     * user.
     */
    override fun <F : Failure> onError(failure: F) {
        logError(failure)
    }
}
