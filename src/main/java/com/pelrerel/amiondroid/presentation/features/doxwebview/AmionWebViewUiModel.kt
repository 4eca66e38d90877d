/*
 * Holds what the web page screen renders: a title, load progress with its derived loading flag,
 * and the embedded general web view model. It also carries a handler that receives screen-level
 * events, where back is the only event defined.
 */
package com.pelrerel.amiondroid.presentation.features.doxwebview

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.generalwebview.GeneralWebViewUiModel

data class AmionWebViewUiModel(
    val generalWebViewUiModel: GeneralWebViewUiModel,
    val title: String,
    val progress: Float,
    val showLoading: Boolean,
    val eventHandler: EventHandler<Event>,
) : UiModel {
    sealed interface Event : UiEvent {
        data object OnBack : Event
    }
}
