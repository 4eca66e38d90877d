/*
 * Events from the PRA screen's headline ad: one for a tap, one for when it is shown.
 */
package com.pelrerel.amiondroid.presentation.features.pra

import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent

sealed interface PRAUiEvent : UiEvent {
    object OnHeadlineAdTapped : PRAUiEvent
    object OnHeadlineAdShown : PRAUiEvent
}
