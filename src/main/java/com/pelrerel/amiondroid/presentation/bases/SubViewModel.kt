package com.pelrerel.amiondroid.presentation.bases

import com.pelrerel.amiondroid.domain.bases.usecases.UseCaseLauncher
import com.pelrerel.amiondroid.domain.errors.Failure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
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
     * The channel buffers events, so each one posted is kept until a collector receives it.
     */
    private val _svmEventChannel = Channel<SvmEventType>(Channel.UNLIMITED)
    val svmEvents: Flow<SvmEventType> = _svmEventChannel.receiveAsFlow()

    fun postEvent(event: SvmEventType) {
        _svmEventChannel.trySend(event)
    }

    open fun onAttached() {
        // Nothing to do by default
    }
}
