/*
 * Base Android view model that keeps one screen state, reports failures and records analytics on
 * creation. The state sits in a LiveData and, separately, in a StateFlow, and each update function
 * writes only its own holder. Use-case failures queue in an unbounded channel and are taken one at
 * a time by the receiver that onViewResumed starts, then routed to handleNoNetwork or
 * handleUnknown.
 */
package com.pelrerel.amiondroid.presentation.bases

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelrerel.amiondroid.domain.bases.usecases.NoNetworkFailure
import com.pelrerel.amiondroid.domain.bases.usecases.UseCaseLauncher
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.logging.LogLevel
import com.pelrerel.amiondroid.domain.features.logging.log
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
abstract class BaseViewModel<UiStateType : UiState>(
    _application: Application,
    _uiState: UiStateType,
    private val analyticsViewModel: Analytics? = null,
) : AndroidViewModel(_application), UseCaseLauncher, ResourceFetcher by ResourceFetcherImpl(_application), ParentViewModel {

    val app: Application = _application
    /**
     * Replacing this changes where failures are sent and received and which scope attached sub
     * view models get, so set it before those calls.
     */
    override var scope: CoroutineScope = viewModelScope

    /**
     * Must stay declared before the StateFlow below, which reads its first value from here through
     * uiState during construction.
     */
    private val _uiStateLiveData = MutableLiveData(_uiState)
    val uiStateLiveData: LiveData<UiStateType>
        get() = _uiStateLiveData

    /**
     * Starts with the same object as the LiveData; after that each holder changes only through its
     * own update function.
     */
    private val _uiStateFlow = MutableStateFlow(uiState)
    val uiStateFlow: StateFlow<UiStateType>
        get() = _uiStateFlow

    // One-time error events, handled by resetError()
    private val errorFlow = Channel<Failure>(Channel.UNLIMITED)
    private var errorJob: Job? = null

    /**
     * Throws if the LiveData value was ever set to null.
     */
    val uiState: UiStateType
        get() = _uiStateLiveData.value ?: throw IllegalStateException("UiState is null")

    /**
     * With no Analytics passed this does nothing.
     */
    open fun onCreate(bundle: Bundle? = null) {
        initAnalyticsComponents()
    }

    private fun initAnalyticsComponents() {
        analyticsViewModel?.addSection()
        analyticsViewModel?.addImpression()
    }

    @CallSuper
    override fun <F : Failure> onError(failure: F) {
        // The channel buffers failures, so one sent with no waiter is kept until resetError()
        // receives it.
        scope.launch { errorFlow.send(failure) }
    }

    @CallSuper
    open fun onViewResumed() {
        // Each resume ensures a waiter for the next failure. Subclasses must call super, or
        // failures go unhandled.
        resetError()
    }

    open fun onViewStarted() {}

    open fun onResultReceived(requestCode: Int, resultCode: Int, intent: Intent?) {}

    open fun onViewStopped() {}

    open fun onViewDestroyed() {}

    fun resetError() {
        // A receiver still waiting keeps its place, so repeated resumes with no failure start no
        // extra coroutine.
        if (errorJob?.isActive == true) return
        errorJob = scope.launch {
            // Suspends until the next failure, handles exactly that one, then stops. Only one
            // waiter is pending at a time.
            handleFailure(errorFlow.receive())
        }
    }

    private fun handleFailure(failure: Failure?) {
        log("An error occurred in a use case and was not handled by the ViewModel: ${failure?.message}", LogLevel.E, failure)
        when (failure) {
            is NoNetworkFailure -> handleNoNetwork()
            else -> handleUnknown()
        }
    }

    /**
     * Both hooks are empty by default, so a failure is then only logged.
     */
    open fun handleNoNetwork() {}

    open fun handleUnknown() {}

    /**
     * Example:
     * viewModel.updateUiState { it.copy(searchQuery = "Query") }
     */
    fun updateUiState(update: (UiStateType) -> UiStateType) {
        _uiStateLiveData.value?.let { uiState: UiStateType ->
            val newUiState = update(uiState)
            // The check is by identity: returning the same instance throws IllegalStateException,
            // while a copy with equal fields passes and is set.
            check(newUiState !== _uiStateLiveData.value) { "UiState is the same object. Use .copy" }
            _uiStateLiveData.value = newUiState
        } ?: throw IllegalStateException("UiState is null")
    }

    fun updateUiStateFlow(update: (UiStateType) -> UiStateType) {
        val currState = _uiStateFlow.value
        val newUiState = update(currState)
        // Same rule as updateUiState, but here an equal copy does not notify collectors, since
        // StateFlow ignores values equal to its current one.
        check(newUiState !== currState) { "UiState is the same object. Use .copy" }
        _uiStateFlow.value = newUiState
    }
}
