/*
 * Declares a contract to post UI events and expose them as a SingleLiveEvent.
 */
package com.pelrerel.amiondroid.presentation.bases

interface UiEventProducer<UiEvent> {
    fun postUiEvent(uiEvent: UiEvent)

    val uiEventSingleLiveEvent: SingleLiveEvent<UiEvent>
}
