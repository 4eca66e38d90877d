/*
 * Closed set of three argument-free legal events, so a `when` over LegalUiEvent needs no else
 * branch.
 */
package com.pelrerel.amiondroid.presentation.features.settings.legal

import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent

sealed interface LegalUiEvent : UiEvent {
    object OnPrivacyPolicy : LegalUiEvent
    object OnTermsOfService : LegalUiEvent
    object OnDoNotSellMyInfo : LegalUiEvent
}
