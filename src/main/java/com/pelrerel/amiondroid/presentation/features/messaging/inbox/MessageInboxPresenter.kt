/*
 * Declares the presenter contract for the message inbox, which produces a MessageInboxUiModel from
 * Params that supply the navigator and analytics tracker it works with.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.inbox

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal interface MessageInboxPresenter :
    Presenter<MessageInboxUiModel, MessageInboxPresenter.Params> {
    data class Params(
        val navigator: DestinationsNavigator,
        val analytics: Analytics,
    )
}
