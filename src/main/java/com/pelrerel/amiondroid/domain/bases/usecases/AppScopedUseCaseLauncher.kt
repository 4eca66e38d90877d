package com.pelrerel.amiondroid.domain.bases.usecases

import com.pelrerel.amiondroid.domain.bases.errorOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.logging.logBreadcrumb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Extension of [UseCaseLauncher] that has an additional
 * [CoroutineScope], [appScope].
 */
interface AppScopedUseCaseLauncher : UseCaseLauncher {
    val appScope: CoroutineScope

    /**
     * Launches in appScope, so the work is not cancelled along with
     * scope.
     */
    fun <T> launchNonCancelableUseCase(
        useCase: BaseUseCase<T>,
        onError: ((Failure) -> Unit)? = null,
        onSuccess: ((T) -> Unit) = {}
    ) {
        logBreadcrumb("Launching NonCancelableUseCase: ${useCase::class.simpleName}")
        // Runs the use case off the caller's thread; callbacks run in the launched coroutine, not
        // synchronously.
        appScope.launch {
            val result = useCase()
            // getOrThrow is reached only after isSuccess, so it cannot throw here.
            if (result.isSuccess()) {
                onSuccess(result.getOrThrow())
            }
            // If a specific onError callback isn't defined, delegate to this launcher's onError.
            val handleError = onError ?: ::onError
            result.errorOrNull()?.let(handleError)
        }
    }

    /**
     * Same flow as the overload above, with params passed to the use case.
     */
    fun <T, Params> launchNonCancelableUseCase(
        useCase: ParamsUseCase<T, Params>,
        params: Params,
        onError: ((Failure) -> Unit)? = null,
        onSuccess: ((T) -> Unit) = {}
    ) {
        logBreadcrumb("Launching NonCancelableUseCase: ${useCase::class.simpleName}")
        appScope.launch {
            val result = useCase(params)
            if (result.isSuccess()) {
                onSuccess(result.getOrThrow())
            }
            // If a specific onError callback isn't defined, delegate to this launcher's onError.
            val handleError = onError ?: ::onError
            result.errorOrNull()?.let(handleError)
        }
    }
}
