package com.pelrerel.amiondroid.presentation.bases

import com.pelrerel.amiondroid.domain.bases.usecases.UseCaseLauncher
import com.pelrerel.amiondroid.domain.errors.Failure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import timber.log.Timber

/**
 * Holds a scope that the owning ViewModel supplies and publishes one-shot events of type
 * SvmEventType.
 */
open class SubViewModel<SvmEventType : SubViewModel.SvmEvent> : UseCaseLauncher {

    interface SvmEvent
    object Unimplemented : SvmEvent

    /*
    Base classes are responsible for instantiating and providing the scope
    and are also responsible for telling the SubViewModel when their scope
    is ready.
     */
    private lateinit var _scope: CoroutineScope
    /**
     * Guards the scope getter, because reading an unset lateinit would throw a less descriptive
     * error.
     */
    private var attached: Boolean = false

    /*
    A SubViewModel may not be used before this function has been called.
     */
    fun attachScope(scope: CoroutineScope) {
        // The scope is stored before onAttached runs, so overrides can launch work on it at once.
        this._scope = scope
        attached = true
        onAttached()
    }

    override val scope: CoroutineScope
        get() = if (attached) {
            _scope
        } else {
            throw IllegalStateException("SubViewModel has not been attached to a parent ViewModel")
        }

    override fun <F : Failure> onError(failure: F) {
        Timber.e(
            failure,
            "An error occurred in a use case and was not handled by the ViewModel: ${failure.message}"
        )
    }

    /**
     * Null is the idle value, and filterNotNull keeps it from ever reaching collectors.
     */
    private val _svmEventStateFlow: MutableStateFlow<SvmEventType?> = MutableStateFlow(null)
    val svmEvents: Flow<SvmEventType> = _svmEventStateFlow.filterNotNull()

    fun postEvent(event: SvmEventType) {
        // Setting the event and then null at once makes posting the same event twice count as a
        // change. A StateFlow conflates values, so a slow collector may miss an event.
        _svmEventStateFlow.value = event
        _svmEventStateFlow.value = null
    }

    open fun onAttached() {
        // Nothing to do by default
    }
}
