/*
 * Bundles the message objects to handle with an EventHandler for the WebMessageEvent values, as a
 * UiModel.
 */
package com.pelrerel.amiondroid.presentation.features.generalwebview

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

data class WebMessagesUiModel(
    val messages: List<WebMessageObject>,
    val eventHandler: EventHandler<WebMessageEvent>,
) : UiModel
