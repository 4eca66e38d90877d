/*
 * Sealed set of two singleton toolbar events, so a when over them can be exhaustive.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent

sealed interface AmionToolBarUiEvent : UiEvent {
    object OnBack : AmionToolBarUiEvent

    object OnBackShown : AmionToolBarUiEvent
}
