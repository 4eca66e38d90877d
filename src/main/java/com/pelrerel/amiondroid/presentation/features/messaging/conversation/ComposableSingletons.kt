/*
 * Supplies a prebuilt composable body for the conversation screen's loading state, meant to be run
 * as the content of a Column. Both halves are given their Loading UI models, so nothing here reads
 * real conversation data.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.pelrerel.amiondroid.presentation.features.messaging.conversation.input.MessageInput
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.input.MessageInputUiModel
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.list.MessageList
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.list.MessageListUiModel

/**
 * Loading content of the conversation screen: the message list filling the
 * remaining space, followed by the message input.
 */
object ComposableSingletons {
  /**
   * The ColumnScope receiver is what makes Modifier.weight usable in the first column, so this
   * lambda can only be invoked from inside a Column.
   */
  internal val lambda_1: @Composable ColumnScope.() -> Unit = {
    Column(Modifier.weight(1f),
        Arrangement.Top,
        Alignment.CenterHorizontally
    ) {
      // The weight of 1f on this column gives the list all height left over once the input column
      // is measured, which keeps the input pinned at the bottom.
      MessageList(MessageListUiModel.Loading)
    }
    Column(Modifier,
        Arrangement.Top,
        Alignment.CenterHorizontally
    ) {
      // With a plain Modifier and no weight, this column takes only the height the input itself
      // needs.
      MessageInput(MessageInputUiModel.Loading)
    }
  }
}
