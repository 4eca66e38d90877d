package com.pelrerel.amiondroid.presentation.bases

import androidx.lifecycle.LifecycleOwner

/**
 * Receives the one-off events a UiEventProducer posts, while the given owner is at least started.
 */
interface UiEventConsumer<UiEvent> {
    fun onUiEvent(event: UiEvent)

    fun consumeUiEvents(owner: LifecycleOwner, producer: UiEventProducer<UiEvent>) {
        // LiveData removes this observer when the owner is destroyed, so no unsubscribe is needed.
        producer.uiEventSingleLiveEvent.observe(owner) { onUiEvent(it) }
    }
}
