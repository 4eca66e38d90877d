/*
 * Marker events for the web view screen; TryAgain carries no data.
 */
package com.pelrerel.amiondroid.presentation.features.doxwebview

import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent

interface AmionWebViewUiEvent : UiEvent {
  object TryAgain : AmionWebViewUiEvent
}
