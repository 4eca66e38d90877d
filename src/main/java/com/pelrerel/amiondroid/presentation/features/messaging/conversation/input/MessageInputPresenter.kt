/*
 * Defines the presenter contract for the message input. A composable present call takes Params
 * (navigator, reply flag, participant list and a send callback) and returns a MessageInputUiModel.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.input

import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel
import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface MessageInputPresenter : Presenter<MessageInputUiModel, MessageInputPresenter.Params> {
    /**
     * A null participants list makes the implementation return Disabled. An empty list yields
     * Enabled with both send and attach turned off.
     */
    data class Params(
        val navigator: DestinationsNavigator,
        val canReply: Boolean,
        val participants: List<MessageDataModel.Participant>?,
        val onSend: () -> Unit,
    ) {
        // Only navigator and participants take part in equality.
        override fun equals(other: Any?): Boolean =
            other is Params && other.navigator == navigator && other.participants == participants

        override fun hashCode(): Int = onSend.hashCode()
    }
}
