package com.pelrerel.amiondroid.presentation.bases

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * A lifecycle-aware observable that sends only new updates after subscription, used for events like
 * navigation and Snackbar messages.
 *
 *
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue().
 *
 */
@Suppress("SwallowedException")
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val mPending = AtomicBoolean(false)
    private var currentOwner: LifecycleOwner? = null

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // Only one owner is kept. The previous owner's observers are removed before the new one is
        // added.
        if (hasActiveObservers()) {
            Timber.w("Multiple observers registered but only one will be notified of changes.")
            // Drop the observers of the previous owner
            currentOwner?.let { removedOwner ->
                removeObservers(removedOwner)
            }
        }

        this.currentOwner = owner
        // The wrapper forwards a value only when setValue has set the pending flag. A replay to a
        // re-subscribing or reactivated observer therefore gets nothing.
        super.observe(owner, Observer { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun removeObservers(owner: LifecycleOwner) {
        // The owner is cleared even when a different owner is passed in.
        this.currentOwner = null
        super.removeObservers(owner)
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is set before dispatch so that the wrapped observer sees it during
        // super.setValue.
        mPending.set(true)
        super.setValue(t)
    }

}
