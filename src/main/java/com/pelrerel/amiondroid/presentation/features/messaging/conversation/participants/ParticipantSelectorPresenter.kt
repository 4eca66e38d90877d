/*
 * Declares the contract that turns Params (whether a new conversation is being created, whether
 * one already exists, and optional preset participants) into a ParticipantSelectorUiModel.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.participants

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.presentation.features.messaging.InitialParticipant

interface ParticipantSelectorPresenter : Presenter<ParticipantSelectorUiModel, ParticipantSelectorPresenter.Params> {
    data class Params(
        val creatingNewConversation: Boolean,
        val hasExistingConversation: Boolean,
        val initialParticipants: List<InitialParticipant>?
    )
}
