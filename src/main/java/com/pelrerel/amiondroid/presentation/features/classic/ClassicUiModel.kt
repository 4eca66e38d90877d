/*
 * Models the classic screen's state as either Loading or Data, and both carry the title and an
 * event handler typed to the nested Event set, so a screen can send actions whichever state it
 * shows.
 */
package com.pelrerel.amiondroid.presentation.features.classic

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.generalwebview.GeneralWebViewUiModel

interface ClassicUiModel : UiModel {
    val eventHandler: EventHandler<Event>
    val title: String

    /**
     * The filled state adds progress, refresh and loading flags next to the embedded web view's
     * own model.
     */
    data class Data(
        val progress: Float,
        val isRefreshing: Boolean,
        val showLoading: Boolean,
        val generalWebViewUiModel: GeneralWebViewUiModel,
        override val eventHandler: EventHandler<Event>,
        override val title: String,
    ) : ClassicUiModel

    data class Loading(
        override val eventHandler: EventHandler<Event>,
        override val title: String,
    ) : ClassicUiModel

    sealed interface Event : UiEvent {
        data object Reload : Event
        data object OnTrackScreen : Event
        data object OnBack : Event
        data object OnSettingsClicked : Event
        data object OnSwipeRefresh : Event
    }
}
