package com.pelrerel.amiondroid.presentation.features.pra

import com.pelrerel.amiondroid.presentation.bases.UiEvent

/**
 * One-off event the PRA activity answers by showing its restricted dialog.
 */
sealed class PRAActivityUiEvent : UiEvent {
    object DisplayRestrictedMessage : PRAActivityUiEvent()
}
