/*
 * Bundles the display flags and the nested web view and social bar models for a fullscreen ad
 * screen, together with the handler that receives the screen's back events.
 */
package com.pelrerel.amiondroid.presentation.features.ads

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.ads.social.SocialBarUiModel
import com.pelrerel.amiondroid.presentation.features.generalwebview.GeneralWebViewUiModel

data class FullscreenAdUiModel(
    val showToolbar: Boolean,
    val showClose: Boolean,
    val showLoading: Boolean,
    val loadingProgress: Float,
    val generalWebViewUiModel: GeneralWebViewUiModel,
    val socialBarUiModel: SocialBarUiModel,
    val eventHandler: EventHandler<Event>,
) : UiModel {
    /**
     * Both events are data objects, so each is one shared instance that carries no payload.
     */
    sealed interface Event : UiEvent {
        data object OnBackTapped : Event
        data object OnBackShown : Event
    }
}
