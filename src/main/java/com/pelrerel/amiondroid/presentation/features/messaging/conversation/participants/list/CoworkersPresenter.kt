/*
 * Declares the coworker picker presenter contract: it takes the search query, the participants
 * already selected, whether a conversation exists, and a click callback that receives a user UUID.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.participants.list

import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel
import com.pelrerel.amiondroid.presentation.compose.bases.Presenter

internal interface CoworkersPresenter : Presenter<CoworkersUiModel, CoworkersPresenter.Params> {
  data class Params(
    val hasExistingConversation: Boolean,
    val selectedParticipants: List<MessageDataModel.Participant>,
    val searchQuery: String,
    val onCoworkerClicked: (userUuid: String) -> Unit
  )
}
