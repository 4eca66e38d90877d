/*
 * Models the participant picker for a conversation as either a Hidden state or an open Selector
 * state, both holding the chosen participants. The Selector adds chips, a filter string, a
 * coworker list and an event handler for chip closing, backspace and filter edits. The nested
 * StaffList states cover an empty result (with a loading flag) or a result page that reports
 * load-more and participant-click events.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.participants

import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.messaging.ParticipantUiModel
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.participants.list.CoworkersUiModel

interface ParticipantSelectorUiModel : UiModel {

    /**
     * Declared on the interface so both variants carry the same selection, letting the UI switch
     * between them without losing chosen participants.
     */
    val selectedParticipants: List<MessageDataModel.Participant>
    data class Hidden(override val selectedParticipants: List<MessageDataModel.Participant>) :
        ParticipantSelectorUiModel

    data class Selector(
        override val selectedParticipants: List<MessageDataModel.Participant>,
        val chips: Map<String, String>,
        val staffFilter: String,
        val staffList: CoworkersUiModel,
        val events: EventHandler<Event>,
    ) : ParticipantSelectorUiModel {
        /**
         * Events the selector sends to its events handler; OnBackspace carries no data, so the
         * handler decides what it acts on.
         */
        sealed interface Event : UiEvent {
            data class OnChipClosed(val participantUuid: String) : Event
            data object OnBackspace : Event
            data class ParticipantFilterChanged(val newValue: String) : Event
        }

        sealed interface StaffList : UiModel {
            data class NoResult(val loading: Boolean) : StaffList
            data class SearchResult(
                val loadingNextPage: Boolean,
                val currentStaffList: List<ParticipantUiModel>,
                val events: EventHandler<Event>,
            ) : StaffList {
                sealed interface Event : UiEvent {
                    data object OnLoadMore : Event
                    data class OnParticipantClicked(val participantUuid: String) : Event
                }
            }
        }
    }
}
