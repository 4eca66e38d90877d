/*
 * Gives subclasses a main-thread coroutine scope for launching use cases, which onCleared cancels
 * as a whole.
 */
package com.pelrerel.amiondroid.presentation.bases

import com.pelrerel.amiondroid.domain.bases.usecases.UseCaseLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseServiceModel : UseCaseLauncher {

    // region Variables
    private val serviceJob = Job()
    // endregion

    // region Coroutine Scope
    override val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + serviceJob)
    // endregion

    fun onCleared() {
        // Cancelling the parent job cancels every child in the scope, and coroutines launched
        // afterwards are cancelled at once.
        this.serviceJob.cancel()
    }
}
