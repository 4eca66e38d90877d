/*
 * Defines the events a participant selector sends up: filter text edits, and participant clicks or
 * chip closes, each identified by a participant UUID string.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.participants

import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent

sealed interface ParticipantSelectorUiEvent : UiEvent {
    data class ParticipantFilterChanged(val newValue: String) : ParticipantSelectorUiEvent
    data class OnParticipantClicked(val participantUuid: String) : ParticipantSelectorUiEvent
    data class OnChipClosed(val participantUuid: String) : ParticipantSelectorUiEvent
}
