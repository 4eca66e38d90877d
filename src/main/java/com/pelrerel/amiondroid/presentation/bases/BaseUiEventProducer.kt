package com.pelrerel.amiondroid.presentation.bases

/**
 * Posts each event to a SingleLiveEvent, so one observer receives it once; events may be posted
 * from any thread.
 */
class BaseUiEventProducer<UiEvent> : UiEventProducer<UiEvent> {
    override val uiEventSingleLiveEvent = SingleLiveEvent<UiEvent>()

    override fun postUiEvent(uiEvent: UiEvent) {
        // Any thread may call this. Several posts made before the main thread dispatches keep only
        // the last.
        uiEventSingleLiveEvent.postValue(uiEvent)
    }
}
